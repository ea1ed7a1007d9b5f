/*
 * Signs a student in through the attendance page. Clicking a Sign In cell opens the verification
 * dialog, and a scan whose sample text equals one stored fingerprint records attendance, moves the
 * student from the staff table to the present table and closes the dialog. A scan that matches
 * nothing leaves Scan enabled and changes nothing. A student with no stored fingerprint gets a
 * message instead of a dialog.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import com.digitalpersona.onetouch.ui.swing.DPFPVerificationControl;

public class SignInTest extends SwingTestSupport {

    /**
     * One student's attendance rows for course 1, counted before and after a scan.
     */
    private static final String COUNT = "SELECT COUNT(*) FROM attendance WHERE student_Id = ? AND courseId = 1";

    /**
     * Types the sample on the EDT and then queues the Scan click, because a match opens a modal
     * message.
     */
    private static void scan(CustomVerificationDialog dialog, String sample) throws Exception {
        DPFPVerificationControl control = find(dialog, DPFPVerificationControl.class);
        onEdt(() -> {
            find(control, JTextField.class).setText(sample);
            return null;
        });
        later(() -> button(control, "Scan").doClick());
    }

    @Test
    public void matchingFingerSignsTheStudentInUnderItsDatabaseId() throws Exception {
        // Alan Turing is row 2 of the course, with database Id 102; a slot may be null.
        query("UPDATE students SET fingerPrint = ? WHERE Id = 102", "[[97, 98], null, [99]]");
        int before = Integer.parseInt(query(COUNT, 102));

        AttendancePage page = onEdt(() -> new AttendancePage("1"));
        JTable staff = find(page, JTable.class);
        JTable present = (JTable) page.jscrlp2.getViewport().getView();
        clickCell(staff, 1, 2);
        CustomVerificationDialog dialog = awaitWindow(CustomVerificationDialog.class);

        // 'x' is byte 120, which equals no stored slot, so no attendance is recorded and Scan
        // stays enabled.
        scan(dialog, "x");
        assertTrue(onEdt(() -> button(dialog, "Scan").isEnabled()));
        assertEquals(before, Integer.parseInt(query(COUNT, 102)));
        assertEquals(3, staff.getRowCount());

        // 'c' is byte 99, which equals the third slot [99], past the null one.
        scan(dialog, "c");
        assertEquals("USER VERIFIED!", awaitMessage());
        await(() -> present.getRowCount() == 1);
        assertEquals(before + 1, Integer.parseInt(query(COUNT, 102)));
        assertEquals(2, staff.getRowCount());
        // The present table shows the name with a trailing space, and column 0 holds 1 for its
        // first row.
        assertEquals("Alan Turing ", present.getValueAt(0, 1));
        assertEquals("1", present.getValueAt(0, 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void studentWithoutFingerprintIsToldSo() throws Exception {
        query("UPDATE students SET fingerPrint = NULL WHERE Id = 101");
        AttendancePage page = onEdt(() -> new AttendancePage("1"));
        clickCell(find(page, JTable.class), 0, 2);
        assertEquals("This student cannot be signed in: no fingerprint could be read.", awaitMessage());
    }
}
