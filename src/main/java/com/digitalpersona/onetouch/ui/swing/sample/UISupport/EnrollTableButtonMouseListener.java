package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;

/**
 * A click on an "Enroll User" cell opens fingerprint enrollment for that row's student.
 */
class EnrollTableButtonMouseListener extends MouseAdapter {
    private final JTable table;
    private final EnrollSelect theEnrollSelect;

    public EnrollTableButtonMouseListener(JTable table, EnrollSelect theEnrollSelect) {
        this.table = table;
        this.theEnrollSelect = theEnrollSelect;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int column = table.getColumnModel().getColumnIndexAtX(e.getX());
        int row = e.getY() / table.getRowHeight();

        if (row < table.getRowCount() && row >= 0 && column < table.getColumnCount() && column >= 0) {
            if (table.getValueAt(row, column) instanceof JButton) {
                // The ID column shows row numbers; the student's database Id is in userDetails.
                int id = Integer.parseInt(theEnrollSelect.userDetails.get(0).get(row));
                new CustomEnrollmentDialog(theEnrollSelect, 4, id, null).setVisible(true);
            }
        }
    }
}
