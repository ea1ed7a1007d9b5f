package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Frame;

import javax.swing.JDialog;

import com.digitalpersona.onetouch.DPFPTemplate;

/**
 * Collects serialized templates, one slot per enrolled finger, for its listener classes to fill
 * and save.
 */
public class CustomEnrollmentDialog extends JDialog {

	private byte[][] templateDetails;
	/**
	 * Next free slot in templateDetails, which equals the number of templates stored so far.
	 */
	private int fingerCount;
	
	private int userID;
	DPFPTemplate dpenroller;
    
    public CustomEnrollmentDialog(Frame frame, int sampleCount, int userID, String reasonToFail)
    {
        super();
        // Always throws Error, so no instance is ever returned.
        throw new Error("Unresolved compilation problems: \n\tDPFPTemplate cannot be resolved to a type\n\tDPFPGlobal cannot be resolved\n\tDPFPEnrollmentControl cannot be resolved to a type\n\tDPFPEnrollmentControl cannot be resolved to a type\n\tDPFPEnrollmentListener cannot be resolved to a type\n\tDPFPEnrollmentEvent cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPEnrollmentEvent cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n\tDPFPEnrollmentVetoException cannot be resolved to a type\n");
    }
    
    // accessors for the listener classes of this dialog
    static byte[][] getTemplateDetails(CustomEnrollmentDialog dialog) {
    	return dialog.templateDetails;
    }
    
    static int getFingerCount(CustomEnrollmentDialog dialog) {
    	return dialog.fingerCount;
    }
    
    /**
     * The enrollment listener uses this to advance the count by one per stored finger.
     */
    static void setFingerCount(CustomEnrollmentDialog dialog, int count) {
    	dialog.fingerCount = count;
    }
    
}
