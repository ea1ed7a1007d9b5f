package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

public class StartPageTest extends SwingTestSupport {

    private JFrame openStartPage() throws Exception {
        onEdt(() -> new StartPage());
        return await(() -> {
            for (java.awt.Frame frame : JFrame.getFrames()) {
                if (frame.isShowing() && "Online attendance register".equals(frame.getTitle())) {
                    return (JFrame) frame;
                }
            }
            return null;
        });
    }

    private void pickDepartment(JFrame startPage, String department) throws Exception {
        onEdt(() -> {
            find(startPage, JComboBox.class).setSelectedItem(department);
            return null;
        });
        later(() -> button(startPage, "Enroll a New User").doClick());
    }

    @Test
    public void listsDepartmentsAndOpensTheirStudents() throws Exception {
        JFrame startPage = openStartPage();
        JComboBox<?> departments = find(startPage, JComboBox.class);
        HashSet<Object> names = new HashSet<>();
        for (int i = 0; i < departments.getItemCount(); i++) {
            names.add(departments.getItemAt(i));
        }
        assertEquals(new HashSet<>(Arrays.asList("Computer Science", "Mathematics")), names);

        pickDepartment(startPage, "Computer Science");
        JTable students = find(awaitWindow(EnrollSelect.class), JTable.class);
        assertEquals(3, students.getRowCount());
        assertEquals("Alan Turing ", students.getValueAt(1, 1));
        assertEquals("Enroll User", ((JButton) students.getValueAt(1, 2)).getText());
    }

    @Test
    public void departmentWithoutStudentsShowsMessage() throws Exception {
        pickDepartment(openStartPage(), "Mathematics");
        assertEquals("The Selected Department has no Students!", awaitMessage());
    }
}
