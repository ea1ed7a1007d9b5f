package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentListener;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentVetoException;

/**
 * Stores each enrolled finger's template in the dialog.
 */
class CustomEnrollmentDialog$1 implements DPFPEnrollmentListener {
	final CustomEnrollmentDialog enrollmentDialog;
	private final String reasonToFail;
	
	CustomEnrollmentDialog$1(final CustomEnrollmentDialog enrollmentDialog, final String reasonToFail) {
		this.enrollmentDialog = enrollmentDialog;
		this.reasonToFail = reasonToFail;
	}
	
	/**
	 * Deleting a finger frees no slot and leaves fingerCount unchanged.
	 */
	public void fingerDeleted(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
	}
	
	public void fingerEnrolled(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
		// A non-null reason vetoes every enrollment, and nothing is stored.
		if (this.reasonToFail != null) {
			throw new DPFPEnrollmentVetoException(this.reasonToFail);
		}
		// Writes at slot fingerCount, then advances it. If templateDetails is full, this throws
		// ArrayIndexOutOfBoundsException.
		CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog)[CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog)] = e.getTemplate().serialize();
		CustomEnrollmentDialog.setFingerCount(this.enrollmentDialog, CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog) + 1);
	}
}
