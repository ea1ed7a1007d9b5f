package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomVerificationDialog$2 implements ActionListener {
	final CustomVerificationDialog verificationDialog;
	
	CustomVerificationDialog$2(final CustomVerificationDialog verificationDialog) {
		this.verificationDialog = verificationDialog;
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// Hides the dialog without disposing it, so it can be shown again.
		this.verificationDialog.setVisible(false);
	}
}
