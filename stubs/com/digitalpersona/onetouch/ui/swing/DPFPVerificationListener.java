// Stand-in for the fingerprint SDK, which no registry serves.
package com.digitalpersona.onetouch.ui.swing;

public interface DPFPVerificationListener {
    void captureCompleted(DPFPVerificationEvent e) throws DPFPVerificationVetoException;
}
