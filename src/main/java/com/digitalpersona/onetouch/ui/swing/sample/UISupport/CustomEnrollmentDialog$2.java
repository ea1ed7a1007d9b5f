package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomEnrollmentDialog$2 implements ActionListener {
	final CustomEnrollmentDialog enrollmentDialog;
	
	CustomEnrollmentDialog$2(final CustomEnrollmentDialog enrollmentDialog) {
		this.enrollmentDialog = enrollmentDialog;
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Hides the dialog rather than disposing it, so the collected templates stay readable.
		this.enrollmentDialog.setVisible(false);
	}
}
