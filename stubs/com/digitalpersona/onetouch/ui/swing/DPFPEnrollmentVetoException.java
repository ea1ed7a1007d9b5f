// Stand-in for the fingerprint SDK, which no registry serves: a listener refuses a change.
package com.digitalpersona.onetouch.ui.swing;

public class DPFPEnrollmentVetoException extends Exception {
    public DPFPEnrollmentVetoException(String message) {
        super(message);
    }
}
