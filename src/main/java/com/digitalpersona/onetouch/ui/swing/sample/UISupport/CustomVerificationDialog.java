package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.Frame;
import java.util.EnumMap;

import javax.swing.JDialog;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationControl;

/**
 * Holds the enrolled templates and the FAR settings read by its capture listener, which reports
 * match and FAR back through setMatched and setFAR.
 */
public class CustomVerificationDialog extends JDialog {

	private EnumMap<DPFPFingerIndex, DPFPTemplate> templates;
	/**
	 * The capture listener reads this through getFarRequested and passes it to the verification
	 * factory.
	 */
	private int farRequested;
	private int farAchieved;
	private DPFPVerificationControl verificationControl;
	/**
	 * The capture listener checks these in order, and the first match ends the search.
	 */
	DPFPTemplate[] dpenroller;

	private boolean matched;

	static final String FAR_PROPERTY = "FAR";
	static final String MATCHED_PROPERTY = "Matched";

	public CustomVerificationDialog(Frame frame, String userID, int far) {
		super();
		// Always throws Error, so no dialog is ever returned.
		throw new Error("Unresolved compilation problems: \n\tThe import com.digitalpersona.onetouch.verification cannot be resolved\n\tThe import com.digitalpersona.onetouch.ui.swing.DPFPVerificationControl cannot be resolved\n\tThe import com.digitalpersona.onetouch.ui.swing.DPFPVerificationEvent cannot be resolved\n\tThe import com.digitalpersona.onetouch.ui.swing.DPFPVerificationListener cannot be resolved\n\tThe import com.digitalpersona.onetouch.ui.swing.DPFPVerificationVetoException cannot be resolved\n\tDPFPFingerIndex cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tThe method makeTemplateString(String) from the type CustomVerificationDialog refers to the missing type DPFPTemplate\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPVerificationListener cannot be resolved to a type\n\tDPFPVerificationEvent cannot be resolved to a type\n\tDPFPVerificationVetoException cannot be resolved to a type\n\tDPFPVerification cannot be resolved to a type\n\tDPFPGlobal cannot be resolved\n\tDPFPVerification cannot be resolved to a variable\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPVerificationResult cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n");
	}

	// accessor for the listener class of this dialog
	static int getFarRequested(CustomVerificationDialog dialog) {
		return dialog.farRequested;
	}

	/**
	 * Throws Error on every call.
	 */
	private DPFPTemplate[] makeTemplateString(
			String templateString) {
		throw new Error("Unresolved compilation problems: \n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPTemplate cannot be resolved to a type\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n\tDPFPGlobal cannot be resolved\n");
	}

	/**
	 * getFAR, setFAR, getMatched, setMatched and setVisible all throw Error on every call,
	 * including the setMatched and setFAR calls made by the capture listener.
	 */
	public int getFAR() {
		throw new Error("Unresolved compilation problem: \n");
	}

	protected void setFAR(int far) {
		throw new Error("Unresolved compilation problem: \n");
	}

	public boolean getMatched() {
		throw new Error("Unresolved compilation problem: \n");
	}

	protected void setMatched(boolean matched){
		throw new Error("Unresolved compilation problem: \n");
	}

	@Override
	public void setVisible(boolean visible ){
		throw new Error("Unresolved compilation problems: \n\tDPFPVerificationControl cannot be resolved to a type\n\tDPFPVerificationControl cannot be resolved to a type\n");
	}
}
