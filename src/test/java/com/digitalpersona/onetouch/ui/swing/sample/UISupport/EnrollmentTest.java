/*
 * Exercises both enrollment dialogs through the reader panel, where a typed sample text becomes
 * the template's bytes. The first test clicks a student's Enroll User cell, then enrolls, deletes
 * and re-enrolls fingers, saves, and reads the stored fingerprint column back. The second opens
 * the standalone dialog with a map that already holds one finger, looks up a user by Id, edits the
 * fingers, and checks both the caller's map and the row saved under the Id typed last.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.util.EnumMap;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentControl;

public class EnrollmentTest extends SwingTestSupport {

    /** Picks the finger on the stand-in reader, types its sample and presses the button. */
    private static void onReader(Container dialog, DPFPFingerIndex finger, String sample, String action) throws Exception {
        // The whole press runs inside onEdt and waits for it, so this helper only suits presses
        // that open no modal message.
        onEdt(() -> {
            DPFPEnrollmentControl control = find(dialog, DPFPEnrollmentControl.class);
            find(control, JComboBox.class).setSelectedItem(finger);
            find(control, JTextField.class).setText(sample);
            button(control, action).doClick();
            return null;
        });
    }

    @Test
    public void enrollUserSavesTheFingersStillEnrolledForTheClickedStudent() throws Exception {
        EnrollSelect students = onEdt(() -> new EnrollSelect("1"));
        // Row 1, column 2 is the second student's Enroll User button; clickCell queues the click
        // because the dialog it opens is modal.
        clickCell(find(students, JTable.class), 1, 2);
        CustomEnrollmentDialog dialog = awaitWindow(CustomEnrollmentDialog.class);
        String[] samples = {"a", "b"};
        for (int i = 0; i < samples.length; i++) {
            // Fingers follow enum order, so index 0 is LEFT_PINKY and 1 is LEFT_RING, and they get
            // samples a and b.
            onReader(dialog, DPFPFingerIndex.values()[i], samples[i], "Enroll");
        }
        // Fewer than four fingers, and one of them deleted and enrolled again.
        onReader(dialog, DPFPFingerIndex.LEFT_RING, "", "Delete");
        onReader(dialog, DPFPFingerIndex.LEFT_RING, "e", "Enroll");
        // Save shows a modal message, so the click is queued and the message is read with
        // awaitMessage.
        later(() -> button(dialog, "Save").doClick());
        // After saving, the column holds ten slots in enum order: LEFT_PINKY has 'a' (97),
        // LEFT_RING has the re-enrolled 'e' (101), and the others are null.
        assertEquals("FINGERPRINT SAVED SUCCESSFULLY!", awaitMessage());
        // Row 2 is Alan Turing, whose database Id is 102.
        assertEquals("[[97], [101], null, null, null, null, null, null, null, null]",
                query("SELECT fingerPrint FROM students WHERE Id = ?", 102));

        onEdt(() -> {
            button(dialog, "Close").doClick();
            return null;
        });
        // Close hides the dialog, so isShowing turns false.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void enrollmentDialogFillsTheCallersMapAndSavesUnderTheTypedId() throws Exception {
        EnumMap<DPFPFingerIndex, DPFPTemplate> templates = new EnumMap<>(DPFPFingerIndex.class);
        // A finger that is already in the map; the Delete on RIGHT_THUMB further down is expected
        // to take it out of the map.
        templates.put(DPFPFingerIndex.RIGHT_THUMB, DPFPGlobal.getTemplateFactory().createTemplate(new byte[] {1}));
        EnrollmentDialog dialog = onEdt(() -> new EnrollmentDialog(null, 0, "Enroll", templates));
        // setVisible on a modal dialog blocks, so the call is queued and awaitWindow waits for the
        // dialog to show.
        later(() -> dialog.setVisible(true));
        awaitWindow(EnrollmentDialog.class);

        JTextField idField = find(dialog, JTextField.class);
        String user = onEdt(() -> {
            idField.setText("2");
            button(dialog, "Find User").doClick();
            // Finds the label whose HTML text begins with User ID, which Find User is expected to
            // fill.
            return find(dialog, JLabel.class, label -> label.getText().startsWith("<html>User ID")).getText();
        });
        assertTrue(user, user.contains("User ID: 2") && user.contains("Alan Turing"));

        // Samples e, f and g go to LEFT_PINKY, LEFT_RING and LEFT_MIDDLE.
        String[] samples = {"e", "f", "g"};
        for (int i = 0; i < samples.length; i++) {
            onReader(dialog, DPFPFingerIndex.values()[i], samples[i], "Enroll");
        }
        onReader(dialog, DPFPFingerIndex.RIGHT_THUMB, "", "Delete");
        onReader(dialog, DPFPFingerIndex.LEFT_PINKY, "", "Delete");
        onReader(dialog, DPFPFingerIndex.LEFT_PINKY, "i", "Enroll");
        // RIGHT_THUMB is gone and LEFT_PINKY was deleted and enrolled again; EnumMap keys print in
        // enum order.
        assertEquals("[LEFT_PINKY, LEFT_RING, LEFT_MIDDLE]", templates.keySet().toString());
        // 'i' is byte 105, so the re-enrolled template replaced the one made from 'e'.
        assertEquals("[105]", java.util.Arrays.toString(templates.get(DPFPFingerIndex.LEFT_PINKY).serialize()));

        onEdt(() -> {
            // The row saved belongs to the Id typed here, 103, and not to user 2 found earlier.
            idField.setText("103");
            button(dialog, "Save").doClick();
            button(dialog, "Close").doClick();
            return null;
        });
        // The slots follow enum order: 'i' 105, 'f' 102 and 'g' 103 for the three left fingers,
        // and null for the other seven.
        assertEquals("[[105], [102], [103], null, null, null, null, null, null, null]",
                query("SELECT fingerPrint FROM students WHERE Id = ?", 103));
        assertFalse(dialog.isShowing());
    }
}
