package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;

import java.awt.Frame;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;

import org.junit.Test;

public class AttendanceStartTest extends SwingTestSupport {

    private JFrame openAttendanceStart() throws Exception {
        onEdt(() -> new AttendanceStart());
        return await(() -> {
            for (Frame frame : JFrame.getFrames()) {
                if (frame.isShowing() && "Online attendance start".equals(frame.getTitle())) {
                    return (JFrame) frame;
                }
            }
            return null;
        });
    }

    private void pickCourse(JFrame start, String course) throws Exception {
        onEdt(() -> {
            find(start, JComboBox.class).setSelectedItem(course);
            return null;
        });
        later(() -> button(start, "Start Attendance Application").doClick());
    }

    @Test
    public void listsCoursesAndOpensTheirStudents() throws Exception {
        JFrame start = openAttendanceStart();
        JComboBox<?> courses = find(start, JComboBox.class);
        HashSet<Object> names = new HashSet<>();
        for (int i = 0; i < courses.getItemCount(); i++) {
            names.add(courses.getItemAt(i));
        }
        assertEquals(new HashSet<>(Arrays.asList("Programming", "Statistics")), names);

        pickCourse(start, "Programming");
        AttendancePage page = awaitWindow(AttendancePage.class);
        JTable staff = find(page, JTable.class);
        assertEquals(3, staff.getRowCount());
        assertEquals("Sign In", ((JButton) staff.getValueAt(0, 2)).getText());
        assertEquals(0, onEdt(() -> ((JTable) page.jscrlp2.getViewport().getView()).getRowCount()).intValue());
    }

    @Test
    public void courseWithoutStudentsShowsMessage() throws Exception {
        pickCourse(openAttendanceStart(), "Statistics");
        assertEquals("The Selected Course has no Students!", awaitMessage());
    }
}
