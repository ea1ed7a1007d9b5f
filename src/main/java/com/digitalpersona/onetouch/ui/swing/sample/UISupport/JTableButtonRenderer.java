/*
 * Paints a table cell by returning the cell's value itself, so the button stored in the model is
 * what shows.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws the JButton that an Action cell holds.
 */
class JTableButtonRenderer implements TableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                   boolean hasFocus, int row, int column) {
        // Any value that is not a JButton makes this cast throw ClassCastException.
        return (JButton) value;
    }
}
