/*
 * Drives the course picker window: it checks which courses the combo box offers, chooses one and
 * presses the start button, then expects either the attendance page listing that course's students
 * or a message when the course has none. Both tests depend on the rows in the sample database.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

public class AttendanceStartTest extends SwingTestSupport {

    private static final String TITLE = "Online attendance start";
    private static final String START = "Start Attendance Application";

    @Test
    public void listsCoursesAndOpensTheirStudents() throws Exception {
        onEdt(() -> new AttendanceStart());
        assertEquals(new HashSet<>(Arrays.asList("Programming", "Statistics")),
                pick(awaitFrame(TITLE), "Programming", START));
        AttendancePage page = awaitWindow(AttendancePage.class);
        JTable staff = find(page, JTable.class);
        // Three students, each with a Sign In button in column 2.
        assertEquals(3, staff.getRowCount());
        assertEquals("Sign In", ((JButton) staff.getValueAt(0, 2)).getText());
        // The table in the second scroll pane is empty until someone signs in.
        assertEquals(0, ((JTable) page.jscrlp2.getViewport().getView()).getRowCount());
    }

    @Test
    public void courseWithoutStudentsShowsMessage() throws Exception {
        onEdt(() -> new AttendanceStart());
        pick(awaitFrame(TITLE), "Statistics", START);
        assertEquals("The Selected Course has no Students!", awaitMessage());
    }
}
