/*
 * On Save, turns every finger slot of the dialog into one text with Arrays.deepToString, shows it,
 * and stores it as the fingerprint of the student whose id is in the field. Empty slots appear as
 * null in that text: with one finger enrolled, every other slot is written as null beside one
 * bracketed byte list.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.EnumMap;

import javax.swing.JLabel;
import javax.swing.JTextField;

class TemplateSaveListener implements ActionListener {
    final EnrollmentDialog enrollmentDialog;
    private final JLabel featureLabel;
    private final JTextField idField;
    private final EnumMap templates;

    TemplateSaveListener(EnrollmentDialog dialog, JLabel label, JTextField field, EnumMap map) {
        this.enrollmentDialog = dialog;
        this.featureLabel = label;
        this.idField = field;
        this.templates = map;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The slot array is read at click time, so it holds whatever fingers are enrolled at that
        // moment.
        String stringTemplates = Arrays.deepToString(EnrollmentDialog.getTemplateDetails(enrollmentDialog));
        System.out.println(stringTemplates + "\n" + stringTemplates.length() + "\n" + EnrollmentDialog.getFingerCount(enrollmentDialog));
         featureLabel.setText("<html>" + stringTemplates + "</html>"); //Print converted template on screen

        DBPractice saveTemplate = new DBPractice();
        // The id is used as typed; no lookup has to succeed before the update runs.
        String saveId = idField.getText();
        try {
            saveTemplate.insertTemplate(saveId, stringTemplates);
            // On success the label is replaced by the template map's values rather than by the
            // saved text.
            featureLabel.setText(templates.values().toString());
        } catch (SQLException ex) {
            ex.printStackTrace();
            featureLabel.setText("Fingerprint not saved: " + ex.getMessage());
        }
    }
}
