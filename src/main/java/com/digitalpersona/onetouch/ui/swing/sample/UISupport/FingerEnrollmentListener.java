/*
 * Keeps an EnrollmentDialog's template map, serialized-template slots and finger count in step
 * with the enrollment control's events. With a non-null reason it vetoes every enroll and delete
 * by throwing before touching any state. With a null reason it applies each change to all three
 * pieces of state.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentListener;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentVetoException;

import java.util.Arrays;

class FingerEnrollmentListener implements DPFPEnrollmentListener {
    final EnrollmentDialog enrollmentDialog;
    private final String reasonToFail;

    FingerEnrollmentListener(EnrollmentDialog dialog, String reasonToFail) {
        this.enrollmentDialog = dialog;
        this.reasonToFail = reasonToFail;
    }

    @Override
    public void fingerDeleted(DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
        if (reasonToFail != null)
            throw new DPFPEnrollmentVetoException(reasonToFail);
        // The map, the slot and the count are all updated, so they stay consistent with one
        // another.
        EnrollmentDialog.getTemplates(enrollmentDialog).remove(e.getFingerIndex());
        EnrollmentDialog.getTemplateDetails(enrollmentDialog)[e.getFingerIndex().ordinal()] = null;
        // Each deletion event lowers the count by one, and each enrollment raises it by one.
        EnrollmentDialog.setFingerCount(enrollmentDialog, EnrollmentDialog.getFingerCount(enrollmentDialog) -1);
    }

    @Override
    public void fingerEnrolled(DPFPEnrollmentEvent e) throws DPFPEnrollmentVetoException {
        if (reasonToFail != null)
            throw new DPFPEnrollmentVetoException(reasonToFail);
        EnrollmentDialog.getTemplates(enrollmentDialog).put(e.getFingerIndex(), e.getTemplate());
        // Each finger has its own slot, which fingerDeleted empties again.
        EnrollmentDialog.getTemplateDetails(enrollmentDialog)[e.getFingerIndex().ordinal()] = e.getTemplate().serialize();
        EnrollmentDialog.setFingerCount(enrollmentDialog, EnrollmentDialog.getFingerCount(enrollmentDialog) +1);
        // Prints the dialog's empty dpenroller template, not the template just enrolled.
        System.out.println(Arrays.toString(enrollmentDialog.dpenroller.serialize()) );
    }
}
