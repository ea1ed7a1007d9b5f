package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPEnrollmentControl;

/**
 * Collects serialized templates, one slot per enrolled finger, for its listener classes to fill
 * and save.
 */
public class CustomEnrollmentDialog extends JDialog {

	private byte[][] templateDetails;
	/**
	 * The number of templates stored in templateDetails, one slot per finger index.
	 */
	private int fingerCount;
	
	private int userID;
	DPFPTemplate dpenroller;
    
    public CustomEnrollmentDialog(Frame frame, int sampleCount, int userID, String reasonToFail)
    {
        super(frame, true);
        setTitle("Fingerprint Enrollment");
        this.userID = userID;
        templateDetails = new byte[DPFPFingerIndex.values().length][];
        dpenroller = DPFPGlobal.getTemplateFactory().createTemplate();

        DPFPEnrollmentControl enrollmentControl = new DPFPEnrollmentControl();
        enrollmentControl.setMaxEnrollFingerCount(sampleCount);
        enrollmentControl.addEnrollmentListener(new CustomEnrollmentDialog$1(this, reasonToFail));

        JButton saveButton = new JButton("Save");
        saveButton.addActionListener(new CustomEnrollmentDialog$3(this, userID));
        JButton closeButton = new JButton("Close");
        closeButton.addActionListener(new CustomEnrollmentDialog$2(this));
        JPanel buttonPanel = new JPanel();
        buttonPanel.add(saveButton);
        buttonPanel.add(closeButton);

        add(enrollmentControl, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }
    
    // accessors for the listener classes of this dialog
    static byte[][] getTemplateDetails(CustomEnrollmentDialog dialog) {
    	return dialog.templateDetails;
    }
    
    static int getFingerCount(CustomEnrollmentDialog dialog) {
    	return dialog.fingerCount;
    }
    
    /**
     * The enrollment listener uses this to count each stored finger up and each deleted one down.
     */
    static void setFingerCount(CustomEnrollmentDialog dialog, int count) {
    	dialog.fingerCount = count;
    }
    
}
