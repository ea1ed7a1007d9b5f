/*
 * On Find User, fetches the user for the typed id with DBPractice.getUser and shows the id and
 * full name in the label. A failed lookup puts its error message in the label instead.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JLabel;
import javax.swing.JTextField;

class UserLookupListener implements ActionListener {
    final EnrollmentDialog enrollmentDialog;
    private final JTextField idField;
    private final JLabel infoLabel;

    UserLookupListener(EnrollmentDialog dialog, JTextField field, JLabel label) {
        this.enrollmentDialog = dialog;
        this.idField = field;
        this.infoLabel = label;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DBPractice getUserVar = new DBPractice();
        String fetchId = idField.getText();
        String[] userProps;
        try {
            userProps = getUserVar.getUser(fetchId);
            // getUser leaves all four slots null when no row matches, so an unknown id shows as
            // "User ID: null".
            String userId = userProps[0];
            String userName = userProps[1];
            String userLast = userProps[2];
            // HTML text lets the label break onto two lines at the br tag.
            infoLabel.setText("<html>User ID: " + userId +
                    "<br> Username: " + userName + " " + userLast + "</html>");
        } catch (SQLException ex) {
            ex.printStackTrace();
            infoLabel.setText("Lookup failed: " + ex.getMessage());
        } catch (IOException ex) {
            ex.printStackTrace();
            // An IOException is reported the same way as a database error.
            infoLabel.setText("Lookup failed: " + ex.getMessage());
        }

    }
}
