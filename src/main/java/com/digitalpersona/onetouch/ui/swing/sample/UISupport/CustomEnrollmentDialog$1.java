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
	 * Deleting a finger empties its slot, so its template is no longer saved.
	 */
	public void fingerDeleted(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
		CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog)[e.getFingerIndex().ordinal()] = null;
		CustomEnrollmentDialog.setFingerCount(this.enrollmentDialog, CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog) - 1);
	}
	
	public void fingerEnrolled(final DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
		// A non-null reason vetoes every enrollment, and nothing is stored.
		if (this.reasonToFail != null) {
			throw new DPFPEnrollmentVetoException(this.reasonToFail);
		}
		// Each finger has its own slot, so a finger enrolled again after a delete reuses it.
		CustomEnrollmentDialog.getTemplateDetails(this.enrollmentDialog)[e.getFingerIndex().ordinal()] = e.getTemplate().serialize();
		CustomEnrollmentDialog.setFingerCount(this.enrollmentDialog, CustomEnrollmentDialog.getFingerCount(this.enrollmentDialog) + 1);
	}
}
