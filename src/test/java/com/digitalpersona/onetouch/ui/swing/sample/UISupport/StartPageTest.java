/*
 * Drives the department picker window: it checks the departments offered, chooses one and presses
 * the enroll button, then expects either the student list with an Enroll User button in each row
 * or a message for a department without students.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

public class StartPageTest extends SwingTestSupport {

    private static final String TITLE = "Online attendance register";
    private static final String ENROLL = "Enroll a New User";

    @Test
    public void listsDepartmentsAndOpensTheirStudents() throws Exception {
        onEdt(() -> new StartPage());
        assertEquals(new HashSet<>(Arrays.asList("Computer Science", "Mathematics")),
                pick(awaitFrame(TITLE), "Computer Science", ENROLL));
        JTable students = find(awaitWindow(EnrollSelect.class), JTable.class);
        assertEquals(3, students.getRowCount());
        // Row 1 is Alan Turing, and the name text ends in a space.
        assertEquals("Alan Turing ", students.getValueAt(1, 1));
        assertEquals("Enroll User", ((JButton) students.getValueAt(1, 2)).getText());
    }

    @Test
    public void departmentWithoutStudentsShowsMessage() throws Exception {
        onEdt(() -> new StartPage());
        pick(awaitFrame(TITLE), "Mathematics", ENROLL);
        assertEquals("The Selected Department has no Students!", awaitMessage());
    }
}
