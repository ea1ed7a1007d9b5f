// Stand-in for the fingerprint SDK, which no registry serves.
package com.digitalpersona.onetouch.ui.swing;

public interface DPFPEnrollmentListener {
    void fingerEnrolled(DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException;

    void fingerDeleted(DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException;
}
