package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Frame;
import java.util.EnumMap;

import javax.swing.JDialog;

import unnamed.DPFPFingerIndex;
import unnamed.DPFPTemplate;

/**
 * Dialog that collects enrolled finger templates. Listeners in this package reach its private
 * state through the static accessors below.
 */
public class EnrollmentDialog extends JDialog {

    /**
     * Holds one template per finger index. fingerEnrolled adds entries and fingerDeleted removes
     * them.
     */
    private EnumMap<DPFPFingerIndex, DPFPTemplate> templates;
    /**
     * Serialized templates in enrollment order, indexed by fingerCount. TemplateSaveListener reads
     * slot 3, so at least four slots are expected.
     */
    private byte[][] templateDetails;
    private int fingerCount;
    DPFPTemplate dpenroller;

    public EnrollmentDialog(final Frame owner, final int verificationFAR, final String title, EnumMap<DPFPFingerIndex, DPFPTemplate> templates) {
        throw new Error("Unresolved compilation problems: \n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPGlobal cannot be resolved\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPEnrollmentControl cannot be resolved to a type\n\tDPFPEnrollmentControl cannot be resolved to a type\n\tDPFPFingerIndex cannot be resolved to a type\n\tThe method noneOf(Class<E>) in the type EnumSet is not applicable for the arguments (Class<DPFPFingerIndex>)\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPEnrollmentListener cannot be resolved to a type\n\tDPFPEnrollmentEvent cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPEnrollmentEvent cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n");
    }

    /**
     * These package-level static accessors let the listener classes read the private fields
     * without public getters.
     */
    static EnumMap<DPFPFingerIndex, DPFPTemplate> getTemplates(EnrollmentDialog dialog) {
        return dialog.templates;
    }

    static byte[][] getTemplateDetails(EnrollmentDialog dialog) {
        return dialog.templateDetails;
    }

    static int getFingerCount(EnrollmentDialog dialog) {
        return dialog.fingerCount;
    }

    /**
     * fingerCount is the next free slot in templateDetails.
     */
    static void setFingerCount(EnrollmentDialog dialog, int fingerCount) {
        dialog.fingerCount = fingerCount;
    }

}
