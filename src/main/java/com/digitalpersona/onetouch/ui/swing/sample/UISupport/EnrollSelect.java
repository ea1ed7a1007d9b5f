/*
 * Opens a window listing every student of one department, with an Enroll User button on each row.
 * The constructor reads the students through DBPractice.getAll and copies names into arrays. It
 * then fills a three-column table model and attaches an EnrollTableButtonMouseListener that gets
 * the table and this frame. If the department has no students or the read fails, a message dialog
 * is shown. In either case the constructor returns before the frame is sized or made visible.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class EnrollSelect extends JFrame {

    JList<JButton> jlst;
    JLabel jlab;
    JScrollPane jscrlp, jscrlp2;

    /**
     * The four parallel lists from getAll; index i in each list is the student shown in table row
     * i as first built.
     */
    ArrayList<ArrayList<String>> userDetails;

    String[] userNames;
    String[] firstNames;
    String[] lastNames;

    /**
     * The template list taken from userDetails by reference, in the same order as the table rows.
     */
    ArrayList<String> userTemplates;

    /**
     * Staff table rows, each holding the 1-based number as a string, the full name and a JButton.
     */
    Object[][] data;
    Object[][] data2;
    DBPractice dBCon = new DBPractice();
    JButton[] buttonArray;

    private String schoolID;

    public EnrollSelect(String schoolID) {
        this.schoolID = schoolID;

        // Set up all window and layout detail
        setState(Frame.NORMAL);

// Specify frame close operation
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
// Prevent frame from being resized
        setResizable(false);

// Create a flow layout manager
        setLayout(new FlowLayout());


        JPanel tablePanel = new JPanel();
        tablePanel.setLayout(new GridLayout(1,2));

        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new GridLayout(1,2));
        titlePanel.setSize(50, 80);

        JLabel lab = new JLabel("Fingerprint Enrollment System");

        lab.setFont(new Font("Bookman Old Style", Font.BOLD,24));
        add(lab);



        JLabel allTeachers = new JLabel("Staff List", null, SwingConstants.CENTER);
        allTeachers.setFont(new Font("Bookman Old Style", Font.BOLD,18));
        allTeachers.setSize(20, 30);
        // Read and store all existing users in an arraylist

        try {
            userDetails = dBCon.getAll(schoolID);
            // getAll always returns four lists, so get(0) exists even for an empty department; its
            // size is the student count.
            if (userDetails.get(0).size() < 1) {
                JOptionPane msg = new JOptionPane("The Selected Department has no Students!", JOptionPane.INFORMATION_MESSAGE);
                JDialog verifiedDLG = msg.createDialog("Message");
                // A dialog from JOptionPane.createDialog is modal, so the constructor waits here
                // until it is dismissed. It then returns without the frame ever being shown.
                verifiedDLG.setVisible(true);
                return;
            }

            // Store each field individually from the arrayList to respective arrays
            firstNames = new String[userDetails.get(1).size()];
            // toArray fills the pre-sized array because it is large enough, so the same array
            // comes back.
            firstNames = userDetails.get(1).toArray(firstNames);
            lastNames = new String[userDetails.get(1).size()];
            // Sized from the names list but filled from the last-name list; both have the same
            // length because getAll adds to all four in each row.
            lastNames = userDetails.get(2).toArray(lastNames);
            userTemplates = userDetails.get(3);

            data =  new Object[userDetails.get(1).size()][3];
            data2 =  new Object[0][3];
        } catch (SQLException e) {
            e.printStackTrace();
            JOptionPane msg = new JOptionPane("The students could not be read: " + e.getMessage(), JOptionPane.ERROR_MESSAGE);
            msg.createDialog("Message").setVisible(true);
            return;
        }

        buttonArray = new JButton[userDetails.get(1).size()];

        // Table Headings
        Object[] colHeads = {"ID", "Name", "Action"};
        Object[] colHeads2 = {"No.", "Name", "Time in"};

        // Create temp buttons to store in Table
        for (int i=0; i < firstNames.length; i++) {
            JButton newButton = new JButton("Enroll User");
            buttonArray[i] = newButton;
        }
        // Populate data array
        for (int i=0; i < firstNames.length; i++) {
            // Column 0 holds i+1 as a String; row 0 shows "1". Code reading that column can parse
            // it back to index i.
            Object[] entry = {(i+1)+"", firstNames[i] + " " + lastNames[i], buttonArray[i]};
            data[i] = entry;
        }
        DefaultTableModel modelStaff = new DefaultTableModel(data, colHeads);
        JTable tableConts = new JTable(modelStaff);
        // The JButtons in the model are only painted by the renderer and are not live components.
        // A click has to be mapped to a cell by its position in the mouse listener.
        tableConts.setEnabled(false);


        // Register Table with ButtonMouseListener
        tableConts.addMouseListener(new EnrollTableButtonMouseListener(tableConts, this));

        // Set Column size for adequate length
        tableConts.getColumn("ID").setMaxWidth(30);
        tableConts.getColumn("Action").setMinWidth(150);
        tableConts.getColumn("Action").setMaxWidth(90);
        tableConts.setFont(new Font("Bookman Old Style", Font.BOLD,14));
        tableConts.setRowHeight(25);

        // Add table to scrollPane
        jscrlp = new JScrollPane(tableConts);

        // Create decorative border for scrollpane and table
        Border bord1= BorderFactory.createLineBorder(Color.BLACK);
        jscrlp.setBorder(BorderFactory.createTitledBorder(bord1,
                "Staff List", TitledBorder.CENTER, TitledBorder.ABOVE_TOP,
                new Font("Bookman Old Style", Font.BOLD,18)));


        // Register Table and assign Renderer to buttons in table
        TableCellRenderer buttonRenderer = new JTableButtonRenderer();
        // Without this renderer the Action cells would show the JButton's toString text instead of
        // a button.
        tableConts.getColumn("Action").setCellRenderer(buttonRenderer);


        // Add table components to JPanel
        tablePanel.add(jscrlp);

        // Add Panels to Frame
        add(titlePanel);
        // The frame uses FlowLayout, which ignores the BorderLayout.CENTER constraint. Components
        // appear in add order: the title label, the empty titlePanel, then the table panel.
        add(tablePanel, BorderLayout.CENTER);


        JPanel buttonPanel = new JPanel();
        GridLayout buttonGrid = new GridLayout(12,1);
        buttonPanel.setLayout(buttonGrid);

        // The size is set by hand rather than packed, and this line is reached only when the table
        // was built.
        this.setSize(500, 600);
        setVisible(true);

    }

}
