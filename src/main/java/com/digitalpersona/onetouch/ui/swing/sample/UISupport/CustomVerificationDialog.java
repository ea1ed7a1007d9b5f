package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JDialog;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;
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
		super(frame, true);
		setTitle("Fingerprint Verification");
		farRequested = far;
		dpenroller = makeTemplateString(userID);

		verificationControl = new DPFPVerificationControl();
		verificationControl.addVerificationListener(new CustomVerificationDialog$1(this));
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new CustomVerificationDialog$2(this));

		add(verificationControl, BorderLayout.CENTER);
		add(closeButton, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(frame);
	}

	// accessor for the listener class of this dialog
	static int getFarRequested(CustomVerificationDialog dialog) {
		return dialog.farRequested;
	}

	private DPFPTemplate[] makeTemplateString(
			String templateString) {
		// The text is what Arrays.deepToString wrote, such as [[1, -2], [3], null]: each inner
		// array is one template, and a null slot holds none.
		ArrayList<DPFPTemplate> found = new ArrayList<>();
		Matcher inner = Pattern.compile("\\[([^\\[\\]]*)\\]")
				.matcher(templateString.substring(1, templateString.length() - 1));
		while (inner.find()) {
			String[] values = inner.group(1).split(", ");
			byte[] bytes = new byte[inner.group(1).isEmpty() ? 0 : values.length];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = Byte.parseByte(values[i]);
			}
			found.add(DPFPGlobal.getTemplateFactory().createTemplate(bytes));
		}
		return found.toArray(new DPFPTemplate[0]);
	}

	/**
	 * setFAR and setMatched, called by the capture listener, fire FAR_PROPERTY and
	 * MATCHED_PROPERTY when the value changes.
	 */
	public int getFAR() {
		return farAchieved;
	}

	protected void setFAR(int far) {
		int old = farAchieved;
		farAchieved = far;
		firePropertyChange(FAR_PROPERTY, old, far);
	}

	public boolean getMatched() {
		return matched;
	}

	protected void setMatched(boolean matched){
		boolean old = this.matched;
		this.matched = matched;
		firePropertyChange(MATCHED_PROPERTY, old, matched);
	}

	@Override
	public void setVisible(boolean visible ){
		// The control takes scans only while the dialog is shown.
		if (visible) {
			verificationControl.start();
		} else {
			verificationControl.stop();
		}
		super.setVisible(visible);
	}
}
