/*
 * Handles clicks on the button column of a course's sign-in table. It finds the clicked cell from
 * the mouse position, loads that student's stored fingerprint text and opens a
 * CustomVerificationDialog for it. When that dialog fires a "Matched" property change, it shows a
 * one-second confirmation and stores attendance through DBPractice. It then moves the row from the
 * sign-in model to the present model with a sequence number and the click time. The templates and
 * studentIds lists are indexed through the number in column 0, so they must keep the order the
 * table was first built in.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.SQLException;
import java.time.LocalTime;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

class JTableButtonMouseListener extends MouseAdapter {
    private final JTable table;
    private final JTable table2;
    private final Frame owner;
    private final ArrayList<String> templates;
    private final ArrayList<String> studentIds;
    private String template = "";

     DefaultTableModel modelPresent;
     DefaultTableModel modelStaff;

    /**
     * The property listener reads these fields, not copies of them, when Matched fires.
     */
    private int rowNumber;
    private int attendNo;
    private LocalTime locTime;

    private DBPractice con;
    private String courseID;

    public JTableButtonMouseListener(JTable table, JTable table2, DefaultTableModel modelStaff, DefaultTableModel modelPresent, Frame owner, ArrayList<String> templates,
                                     ArrayList<String> studentIds, DBPractice con, String courseID) {
        this.table = table;
        this.table2 = table2;
        this.owner = owner;
        this.templates = templates;
        this.studentIds = studentIds;
        this.modelPresent = modelPresent;
        this.modelStaff = modelStaff;
        this.con = con;
        this.courseID = courseID;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // getColumnIndexAtX gives -1 when x is past the last column, and the bounds check below
        // rejects that.
        int column = table.getColumnModel().getColumnIndexAtX(e.getX());
        // Divides y by the fixed row height: y = 60 with height 25 gives row 2. This holds only
        // while every row has the same height.
        int row = e.getY() / table.getRowHeight();

        if (row < table.getRowCount() && row >= 0 && column < table.getColumnCount() && column >= 0) {
            Object value = table.getValueAt(row, column);
            // Only clicks on button cells start verification; other cells are ignored.
            if (value instanceof JButton) {
                try {
                locTime = LocalTime.now();

                // Column 0 must hold a numeric string: the 1-based row number, which stays with
                // the student when rows move. Minus one, it indexes templates and studentIds.
                rowNumber = Integer.parseInt((String)table.getValueAt(row,0));
                try {
                    // attendNo is the next 1-based number in the present table: with 3 rows
                    // lastRow is 2 and attendNo is 4, and with no rows it is 1.
                    int lastRow = table2.getRowCount() - 1;
                    if (lastRow < 0) {
                        attendNo = 1;
                    } else {
                        attendNo = lastRow + 2;
                    }
                    System.out.println(attendNo);
                } catch (Exception e2){
                    e2.printStackTrace();
                }

                System.out.println(rowNumber -1 );
                    // Row number 5 reads templates.get(4).
                    template = templates.get(rowNumber -1);

                System.out.println(row);
                    CustomVerificationDialog dlg = new CustomVerificationDialog(owner, template, 214748);
                    dlg.addPropertyChangeListener(new PropertyChangeListener() {
                        @Override
                        public void propertyChange(PropertyChangeEvent e) {
                            String name = e.getPropertyName();
                            if ("Matched".equals(name)) {
                                JOptionPane msg = new JOptionPane("USER VERIFIED!", JOptionPane.INFORMATION_MESSAGE);
                                JDialog verifiedDLG = msg.createDialog("Message");
                                // Hides the confirmation after about one second from a separate
                                // thread. The modal JOptionPane dialog shown below blocks until it
                                // is hidden.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        verifiedDLG.setVisible(false);
                                    }
                                }).start();
                                verifiedDLG.setVisible(true);

                                try {
                                    // Stored under the student's database Id and the course's Id.
                                    con.insertAttendance(studentIds.get(rowNumber - 1), courseID);
                                } catch (SQLException ex) {
                                    ex.printStackTrace();
                                    // Nothing was stored, so the student stays on the sign-in list.
                                    JOptionPane.showMessageDialog(owner, "Attendance not saved: " + ex.getMessage());
                                    dlg.setVisible(false);
                                    return;
                                }

                                dlg.setVisible(false);

                                // Reads the column left of the clicked one, which is the Name
                                // column when the click was in Action.
                                String valueName = table.getValueAt(row, column - 1).toString();

                                Object[] userValues = {
                                        attendNo + "",
                                        valueName,
                                        locTime
                                };

                                // Moves the verified student from modelStaff into modelPresent, using
                                // the row index captured at click time.
                                modelStaff.removeRow(row);

                                // Appended at the end, so present rows stay in verification order.
                                // The time is the click time, not the match time.
                                modelPresent.addRow(userValues);
                                System.out.println(valueName);
                            }
                        }
                    });
                    dlg.setVisible(true);
                } catch (Exception e2) {
                    // For example a student with no stored fingerprint, whose template text is null.
                    e2.printStackTrace();
                    JOptionPane.showMessageDialog(owner, "This student cannot be signed in: no fingerprint could be read.");
                }
            }
        }
    }
    
}
