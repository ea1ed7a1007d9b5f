/*
 * Runs the SQL behind enrollment and attendance against a local MySQL schema. It lists students by
 * department or by course, looks up one user by id, maps department and course names to their ids,
 * and writes fingerprint text and attendance rows. Results go back as plain Java collections: four
 * parallel string lists, a four-slot array or name-to-id maps. Callers pick values out of these by
 * position. No connection or statement is kept between calls, so calls can run in any order.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Data access for the enrollment and attendance screens. Every public method opens its own
 * connection through getConnection and closes it before returning.
 */
public class DBPractice {
    /**
     * Static credentials, so every instance connects with the same account; they are passed
     * straight to DriverManager.getConnection.
     */
    private static String userName = "root";
    private static String password = "";
    static Console console = System.console();

    /**
     * When connecting fails, the SQLException is printed and rethrown to the caller.
     */
    public Connection getConnection() throws SQLException {
        Connection conn = null;
        Properties connectionProps = new Properties();
        connectionProps.put("user", userName);
        connectionProps.put("password", password);
        try {
            // Loads and instantiates the Connector/J driver class so DriverManager can find it. A
            // failure here is only printed, and the connect attempt below still runs.
            Class.forName("com.mysql.jdbc.Driver").newInstance();
        }
        catch (Exception ex) {
            System.out.println("Failed to register MySQL Connector/J");
        }

        try {
            // The connection goes back open; the caller owns it and has to close it.
            conn = DriverManager.
                    getConnection("jdbc:mysql://127.0.0.1:3306/sample_project",
                            userName, password);
            System.out.println("Connected to Database");
        }
        catch (SQLException e) {
            System.out.println(e);
            e.printStackTrace();
            throw e;
        }
        return conn;
    }
    /**
     * Returns four parallel lists in fixed order: ids, names, last names and templates. Index i in
     * each list belongs to the same student. When the query fails, the SQLException is printed and
     * rethrown.
     */
    public ArrayList<ArrayList<String>> getAll(String schoolID) throws SQLException {
        // The connection is opened before the try block, so if getConnection throws there is
        // nothing for the finally block to close.
        Connection conn1 = getConnection();
        PreparedStatement stmt = null;
        // Department id is bound as a string parameter rather than joined into the SQL text.
        String query = "SELECT * FROM students where dept_Id = ?";
        ArrayList<ArrayList<String>> userDetails = new ArrayList<>();
        ArrayList<String> userIdNo = new ArrayList<>();
        ArrayList<String> userFirstName= new ArrayList<>();
        ArrayList<String> userLastName= new ArrayList<>();
        ArrayList<String> userFPTemplate= new ArrayList<>();
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, schoolID);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                userIdNo.add(rs.getString("Id"));
                userFirstName.add(rs.getString("name"));
                // No last-name column is read. The empty string keeps this list as long as the
                // others, so a caller that joins first and last name with a space gets a trailing
                // space.
                userLastName.add("");
                userFPTemplate.add(rs.getString("fingerPrint"));

            }
            // The four lists are added even when no row matched, so get(0).size() is 0 rather than
            // throwing; EnrollSelect relies on exactly that check.
            userDetails.add(userIdNo);
            userDetails.add(userFirstName);
            userDetails.add(userLastName);
            userDetails.add(userFPTemplate);

        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // The statement is closed before its connection; under JDBC, closing a statement also
            // closes its open ResultSet.
            if (stmt != null) { stmt.close(); }
            conn1.close();
        }
        return userDetails;
    }
    /**
     * Console variant of getUser. It reads one line from standard input as the id and prints each
     * matching row. Unlike getUser, a query error is printed and swallowed, not rethrown.
     */
    public static void getOne() throws SQLException, IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));
        String findId = bufferedReader.readLine();
        DBPractice db = new DBPractice();
        Connection conn1 = db.getConnection();
        PreparedStatement stmt = null;
        String query = "SELECT * FROM users WHERE id = ?";
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, findId);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                int userId = rs.getInt("id");
                String firstName = rs.getString("firstName");
                String lastName = rs.getString("lastName");
                System.out.println("ID:" + userId + "\n Name:" + firstName
                        + " " + lastName);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (stmt != null) { stmt.close(); }
            conn1.close();
        }
    }
    /**
     * Overwrites the fingerPrint column of the student with this Id. The success text comes back
     * however many rows matched, including none. Any SQLException reaches the caller after the
     * connection is closed.
     */
    public String insertTemplate(String userId, String template) throws SQLException {
        Connection conn1 = getConnection();
        PreparedStatement stmt = null;
        String query = "UPDATE students SET fingerPrint = ?" +
                " WHERE Id = ?";
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, template);
            stmt.setString(2, userId);
            stmt.execute();
        } finally {
            conn1.close();
        }
        return "FINGERPRINT SAVED SUCCESSFULLY!";
    }
    /**
     * Adds one attendance row stamped with the database server's date and time, not the client's.
     * No check for an earlier row for the same student and course is made here.
     */
    public String insertAttendance(String userId, String courseID) throws SQLException {
        Connection conn1 = getConnection();
        PreparedStatement stmt = null;
        String query = "INSERT INTO attendance (student_Id, courseId, attendDate, attendTime) VALUES"
                + " (?, ?, " + "CURDATE(), CURRENT_TIME() )";
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, userId);
            stmt.setString(2, courseID);
            stmt.execute();
        } finally {
            conn1.close();
        }
        return "Attendance save: SUCCESSFUL!";
    }

    /**
     * Maps department name to department Id, so a displayed name can be turned back into the id
     * that getAll takes. Two departments with the same name leave one entry, the later row
     * winning, and HashMap order is not the query order.
     */
    public Map<String, String> getSchools() throws SQLException {
        Map<String, String> schoolInfo = new HashMap<>();
        Connection conn1 = getConnection();
        Statement stmt = null;
        String query = "SELECT Id, dept from department";
        try {
            stmt = conn1.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                schoolInfo.put(rs.getString("dept"), rs.getString("Id"));
            }
        } finally {
            conn1.close();
        }
        return schoolInfo;
    }
    /**
     * Maps course name to course Id, the id that getStudents and insertAttendance take. Duplicate
     * names collapse as in getSchools.
     */
    public Map<String, String> getCourses() throws SQLException {
        Map<String, String> courseInfo = new HashMap<>();
        Connection conn1 = getConnection();
        Statement stmt = null;
        String query = "SELECT Id, course from course";
        try {
            stmt = conn1.createStatement();
            ResultSet rs = stmt.executeQuery(query);
            while (rs.next()) {
                courseInfo.put(rs.getString("course"), rs.getString("Id"));
            }
        } finally {
            conn1.close();
        }
        return courseInfo;
    }

    /**
     * Returns [id, firstName, lastName, FPTemplate]. If several rows match, the last one fills the
     * array. With no match, every slot stays null; a query error is printed and rethrown.
     */
    public String[] getUser(String findId) throws SQLException, IOException {
        String[] userProps = new String[4];

        Connection conn1 = getConnection();
        PreparedStatement stmt = null;
        // Queries the users table, not the students table that getAll, getStudents and
        // insertTemplate use.
        String query = "SELECT * FROM users WHERE id = ?";
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, findId);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                userProps[0] = rs.getString("id");
                userProps[1] = rs.getString("firstName");
                userProps[2] = rs.getString("lastName");
                userProps[3] = rs.getString("FPTemplate");
            }
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (stmt != null) { stmt.close(); }
            conn1.close();
        }
        return userProps;
    }
    /**
     * Lists the students of one course in the same four-list shape as getAll, with the empty
     * last-name list as well.
     */
    public ArrayList<ArrayList<String>> getStudents(String courseID) throws SQLException {
        Connection conn1 = getConnection();
        PreparedStatement stmt = null;
        // The where clause on c.courseId drops rows that have no student_course match, so the left
        // join acts like an inner join. A student linked to the course twice appears twice.
        String query = "SELECT s.name, s.Id, s.fingerPrint FROM students s left join student_course c on c.student_id = s.id where c.courseId = ?";
        ArrayList<ArrayList<String>> userDetails = new ArrayList<>();
        ArrayList<String> userIdNo = new ArrayList<>();
        ArrayList<String> userFirstName= new ArrayList<>();
        ArrayList<String> userLastName= new ArrayList<>();
        ArrayList<String> userFPTemplate= new ArrayList<>();
        try {
            stmt = conn1.prepareStatement(query);
            stmt.setString(1, courseID);
            ResultSet rs = stmt.executeQuery();
            while (rs.next()) {
                userIdNo.add(rs.getString("Id"));
                userFirstName.add(rs.getString("name"));
                userLastName.add("");
                userFPTemplate.add(rs.getString("fingerPrint"));

            }
            userDetails.add(userIdNo);
            userDetails.add(userFirstName);
            userDetails.add(userLastName);
            userDetails.add(userFPTemplate);

        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (stmt != null) { stmt.close(); }
            conn1.close();
        }
        return userDetails;
    }

}
