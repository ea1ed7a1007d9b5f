/*
 * Shows a modal dialog around the DigitalPersona enrollment control so that fingers can be
 * enrolled for one user and saved to the database. Each enrolled finger's serialized template goes
 * into the slot of templateDetails given by its finger index ordinal, a deleted finger clears its
 * slot, and fingerCount is moved up or down alongside. Save turns the whole slot array, empty
 * slots included as null, into text with Arrays.deepToString and passes it with the user id to
 * DBPractice.insertTemplate, then shows the returned text or the SQL error. When reasonToFail is
 * set, every enrollment is vetoed and no slot is filled.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentControl;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentListener;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentVetoException;

public class CustomEnrollmentDialog extends JDialog {

	/**
	 * One entry per DPFPFingerIndex value, indexed by ordinal, with null meaning no template for
	 * that finger; FingerSlotListener writes it and SaveListener reads it.
	 */
	private byte[][] templateDetails;
	/**
	 * The number of templates stored in templateDetails, one slot per finger index.
	 */
	private int fingerCount;
	
	private int userID;
	DPFPTemplate dpenroller;
    
    public CustomEnrollmentDialog(Frame frame, int sampleCount, int userID, String reasonToFail)
    {
        super(frame, true);
        setTitle("Fingerprint Enrollment");
        this.userID = userID;
        templateDetails = new byte[DPFPFingerIndex.values().length][];
        dpenroller = DPFPGlobal.getTemplateFactory().createTemplate();

        DPFPEnrollmentControl enrollmentControl = new DPFPEnrollmentControl();
        // sampleCount caps how many fingers the control lets the user enroll in this dialog.
        enrollmentControl.setMaxEnrollFingerCount(sampleCount);
        enrollmentControl.addEnrollmentListener(new FingerSlotListener(this, reasonToFail));

        JButton saveButton = new JButton("Save");
        saveButton.addActionListener(new SaveListener(this, userID));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new CloseListener(this));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(saveButton);
        buttonPanel.add(closeButton);

        add(enrollmentControl, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }
    
    // accessors for the listener classes of this dialog
    static byte[][] getTemplateDetails(CustomEnrollmentDialog dialog) {
    	return dialog.templateDetails;
    }
    
    static int getFingerCount(CustomEnrollmentDialog dialog) {
    	return dialog.fingerCount;
    }
    
    /**
     * The enrollment listener uses this to count each stored finger up and each deleted one down.
     */
    static void setFingerCount(CustomEnrollmentDialog dialog, int count) {
    	dialog.fingerCount = count;
    }

	static class FingerSlotListener implements DPFPEnrollmentListener {
		final CustomEnrollmentDialog enrollmentDialog;
		private final String reasonToFail;

		FingerSlotListener(final CustomEnrollmentDialog enrollmentDialog, final String reasonToFail) {
			this.enrollmentDialog = enrollmentDialog;
			this.reasonToFail = reasonToFail;
		}

		/**
		 * Deleting a finger empties its slot, so its template is no longer saved.
		 */
		public void fingerDeleted(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
			CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog)[e.getFingerIndex().ordinal()] = null;
			CustomEnrollmentDialog.setFingerCount(this.enrollmentDialog, CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog) - 1);
		}

		public void fingerEnrolled(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
			// A non-null reasonToFail rejects every enrollment with that text as the message,
			// before the slot or the count is touched.
			if (this.reasonToFail != null) {
				throw new DPFPEnrollmentVetoException(this.reasonToFail);
			}
			// Each finger has its own slot, so a finger enrolled again after a delete reuses it.
			CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog)[e.getFingerIndex().ordinal()] = e.getTemplate().serialize();
			CustomEnrollmentDialog.setFingerCount(this.enrollmentDialog, CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog) + 1);
		}
	}

	static class CloseListener implements ActionListener {
		final CustomEnrollmentDialog enrollmentDialog;

		CloseListener(final CustomEnrollmentDialog enrollmentDialog) {
			this.enrollmentDialog = enrollmentDialog;
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			// This only hides the dialog; for a modal dialog that returns control to the code that
			// showed it, and the enrolled templates stay in the fields.
			this.enrollmentDialog.setVisible(false);
		}
	}

	static class SaveListener implements ActionListener {
		final CustomEnrollmentDialog enrollmentDialog;
		private final int userID;

		SaveListener(final CustomEnrollmentDialog enrollmentDialog, final int userID) {
			this.enrollmentDialog = enrollmentDialog;
			this.userID = userID;
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			// For three slots holding null, {1, -2} and null this gives "[null, [1, -2], null]";
			// CustomVerificationDialog parses this same text back into templates, so the format
			// must stay as deepToString writes it.
			final String stringTemplates = Arrays.deepToString(CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog));
			System.out.println(stringTemplates.length() + "\n" + CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog));
			final DBPractice saveTemplate = new DBPractice();
			// The numeric user id is sent to the database as its decimal text.
			final String saveId = String.valueOf(this.userID);
			try {
				// Each press saves the slots as they are now, so pressing Save again after more
				// enrollments calls insertTemplate again with the larger set.
				final String saveSuccess = saveTemplate.insertTemplate(saveId, stringTemplates);
				final JOptionPane msg = new JOptionPane(saveSuccess, JOptionPane.INFORMATION_MESSAGE);
				final JDialog savedDLG = msg.createDialog("Message");
				savedDLG.setVisible(true);
			}
			catch (SQLException e2) {
				e2.printStackTrace();
				new JOptionPane("Fingerprint not saved: " + e2.getMessage(), JOptionPane.ERROR_MESSAGE).createDialog("Message").setVisible(true);
			}
		}
	}
}
