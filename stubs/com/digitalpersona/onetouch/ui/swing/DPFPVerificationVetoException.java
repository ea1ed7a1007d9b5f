// Stand-in for the fingerprint SDK, which no registry serves: a listener refuses a scan.
package com.digitalpersona.onetouch.ui.swing;

public class DPFPVerificationVetoException extends Exception {
    public DPFPVerificationVetoException(String message) {
        super(message);
    }
}
