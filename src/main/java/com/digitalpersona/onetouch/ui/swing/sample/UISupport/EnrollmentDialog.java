/*
 * A modal dialog where a user is looked up by id, fingers are enrolled with the DigitalPersona
 * enrollment control, and the result is saved. It holds three pieces of state that its listener
 * classes reach through static accessors: the caller's template map, serialized templates indexed
 * by finger ordinal, and a finger count. FingerEnrollmentListener updates that state on each
 * enroll or delete. UserLookupListener fills a label from the database, TemplateSaveListener
 * writes the serialized slots for the typed id, and CloseButtonListener hides the dialog.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentControl;

public class EnrollmentDialog extends JDialog {

    /**
     * The caller's own map, so enrolling and deleting fingers change the caller's map directly.
     */
    private EnumMap<DPFPFingerIndex, DPFPTemplate> templates;
    /**
     * Serialized templates, one slot per finger index; a slot is null while its finger is not
     * enrolled.
     */
    private byte[][] templateDetails;
    /**
     * Starts at zero whatever entries the templates map already holds.
     */
    private int fingerCount;
    /**
     * An empty template made by the global factory; FingerEnrollmentListener prints its serialized
     * form.
     */
    DPFPTemplate dpenroller;

    public EnrollmentDialog(final Frame owner, final int verificationFAR, final String title, EnumMap<DPFPFingerIndex, DPFPTemplate> templates) {
        // The true argument makes the dialog modal, so setVisible(true) blocks the caller until
        // the dialog is hidden.
        super(owner, title, true);
        this.templates = templates;
        templateDetails = new byte[DPFPFingerIndex.values().length][];
        dpenroller = DPFPGlobal.getTemplateFactory().createTemplate();

        EnumSet<DPFPFingerIndex> enrolledFingers = EnumSet.noneOf(DPFPFingerIndex.class);
        // Fingers already in the map show as enrolled in the control.
        enrolledFingers.addAll(templates.keySet());
        DPFPEnrollmentControl enrollmentControl = new DPFPEnrollmentControl();
        enrollmentControl.setEnrolledFingers(enrolledFingers);
        enrollmentControl.setMaxEnrollFingerCount(DPFPFingerIndex.values().length);
        // A null reason lets the listener accept every enroll and delete event instead of vetoing
        // it.
        enrollmentControl.addEnrollmentListener(new FingerEnrollmentListener(this, null));

        JTextField idField = new JTextField(10);
        JButton lookupButton = new JButton("Find User");
        JLabel userLabel = new JLabel();
        lookupButton.addActionListener(new UserLookupListener(this, idField, userLabel));
        JPanel userPanel = new JPanel();
        userPanel.add(new JLabel("User ID:"));
        userPanel.add(idField);
        userPanel.add(lookupButton);
        userPanel.add(userLabel);

        JLabel templateLabel = new JLabel();
        JButton saveButton = new JButton("Save");
        // The save listener shares idField with the lookup panel, so the id typed for lookup is
        // the id saved to.
        saveButton.addActionListener(new TemplateSaveListener(this, templateLabel, idField, templates));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new CloseButtonListener(this));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(templateLabel);
        buttonPanel.add(saveButton);
        buttonPanel.add(closeButton);

        add(userPanel, BorderLayout.NORTH);
        add(enrollmentControl, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        // pack sizes the dialog first, so setLocationRelativeTo can centre it on the owner using
        // its real size.
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * These package-level static accessors give the listener classes the private fields
     * themselves, not copies.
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
     * fingerCount is the number of fingers enrolled, less those deleted, while the dialog is open.
     */
    static void setFingerCount(EnrollmentDialog dialog, int fingerCount) {
        dialog.fingerCount = fingerCount;
    }

}
