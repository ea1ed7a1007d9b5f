/*
 * Calls the database helper directly against the sample database: getOne reads an Id from standard
 * input and prints that user, getAll gives back the fingerprint text stored for a student, and
 * every query or insert method releases its connection. The standard streams are swapped and then
 * restored in a finally block, so later tests get the real ones even when getOne throws.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import org.junit.Test;

public class DBPracticeTest {

    @Test
    public void getOnePrintsTheUserWithTheTypedId() throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream("2\n".getBytes()));
            System.setOut(new PrintStream(printed, true));
            DBPractice.getOne();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("ID:2\n Name:Alan Turing"));
    }

    @Test
    public void getAllReadsTheStoredFingerprints() throws Exception {
        DBPractice db = new DBPractice();
        db.insertTemplate("101", "[[1, 2]]");
        ArrayList<ArrayList<String>> students = db.getAll("1");
        // getAll returns column lists: list 0 holds Ids and list 3 fingerprints, so the position
        // of "101" in list 0 locates its fingerprint in list 3.
        assertEquals("[[1, 2]]", students.get(3).get(students.get(0).indexOf("101")));
    }

    @Test
    public void everyCallClosesItsConnection() throws Exception {
        // The server's count of open connections is taken before the calls and compared after
        // them.
        String open = "SELECT COUNT(*) FROM information_schema.PROCESSLIST";
        String before = SwingTestSupport.query(open);
        DBPractice db = new DBPractice();
        db.getAll("1");
        db.getStudents("1");
        db.getUser("1");
        db.getSchools();
        db.getCourses();
        db.insertTemplate("103", "[[3]]");
        db.insertAttendance("103", "1");
        // await polls for about ten seconds, so the count does not have to drop back at once.
        SwingTestSupport.await(() -> SwingTestSupport.query(open).equals(before));
    }
}
