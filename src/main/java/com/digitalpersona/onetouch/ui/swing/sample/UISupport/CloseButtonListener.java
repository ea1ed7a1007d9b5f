/*
 * Hides, but does not dispose, the enrollment dialog it was given, so that dialog can be shown
 * again later.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
    final EnrollmentDialog enrollmentDialog;

    CloseButtonListener(EnrollmentDialog dialog) {
        this.enrollmentDialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        enrollmentDialog.setVisible(false); }
}
