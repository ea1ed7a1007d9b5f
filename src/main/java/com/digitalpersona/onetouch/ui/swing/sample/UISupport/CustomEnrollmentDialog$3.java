package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

class CustomEnrollmentDialog$3 implements ActionListener {
	final CustomEnrollmentDialog enrollmentDialog;
	private final int userID;
	
	CustomEnrollmentDialog$3(final CustomEnrollmentDialog enrollmentDialog, final int userID) {
		this.enrollmentDialog = enrollmentDialog;
		this.userID = userID;
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		// All slots are saved as one text, so {{1,-2},{3}} becomes "[[1, -2], [3]]". Empty slots
		// appear as "null".
		final String stringTemplates = Arrays.deepToString(CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog));
		System.out.println(stringTemplates.length() + "\n" + CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog));
		final DBPractice saveTemplate = new DBPractice();
		// userID as decimal text, so 42 gives "42".
		final String saveId = new StringBuilder().append(this.userID).toString();
		try {
			final String saveSuccess = saveTemplate.insertTemplate(saveId, stringTemplates);
			// The 1 is JOptionPane.INFORMATION_MESSAGE.
			final JOptionPane msg = new JOptionPane(saveSuccess, 1);
			final JDialog savedDLG = msg.createDialog("Message");
			savedDLG.setVisible(true);
		}
		catch (SQLException e2) {
			e2.printStackTrace();
			new JOptionPane("Fingerprint not saved: " + e2.getMessage(), JOptionPane.ERROR_MESSAGE).createDialog("Message").setVisible(true);
		}
	}
}
