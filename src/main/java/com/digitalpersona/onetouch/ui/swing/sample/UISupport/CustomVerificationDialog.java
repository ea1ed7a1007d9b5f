/*
 * Shows a modal dialog around the verification control and checks each captured fingerprint
 * against templates parsed from the text that CustomEnrollmentDialog saves. The requested FAR is
 * passed to every verification; after each scan the dialog records whether any stored template
 * matched and the lowest FAR seen. Both results are published as the bound properties FAR and
 * Matched for listeners elsewhere. Showing the dialog starts capture and hiding it stops it.
 */
package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationListener;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationVetoException;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;

public class CustomVerificationDialog extends JDialog {

	private EnumMap<DPFPFingerIndex, DPFPTemplate> templates;
	private int farRequested;
	private int farAchieved;
	private DPFPVerificationControl verificationControl;
	/**
	 * Filled once in the constructor; empty slots of the saved text are skipped, so entries do not
	 * line up with finger indexes.
	 */
	DPFPTemplate[] enrolledTemplates;

	private boolean matched;

	static final String FAR_PROPERTY = "FAR";
	static final String MATCHED_PROPERTY = "Matched";

	public CustomVerificationDialog(Frame frame, String templateString, int far) {
		super(frame, true);
		setTitle("Fingerprint Verification");
		farRequested = far;
		enrolledTemplates = makeTemplateString(templateString);

		verificationControl = new DPFPVerificationControl();
		verificationControl.addVerificationListener(new CaptureListener(this));
		JButton closeButton = new JButton("Close");
		closeButton.addActionListener(new CloseListener(this));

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
		// Stripping the outer brackets of "[null, [1, -2], [3]]" leaves "null, [1, -2], [3]"; the
		// pattern then finds only bracket groups with no bracket inside, "1, -2" and "3", giving
		// two templates, while the null entries never match.
		Matcher inner = Pattern.compile("\\[([^\\[\\]]*)\\]")
				.matcher(templateString.substring(1, templateString.length() - 1));
		while (inner.find()) {
			String[] values = inner.group(1).split(", ");
			// An empty group "[]" splits into one empty string, so the length is forced to 0
			// rather than parsing that string as a byte.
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
			// Capture must start before super.setVisible(true), because for this modal dialog that
			// call blocks until the dialog is hidden.
			verificationControl.start();
		} else {
			verificationControl.stop();
		}
		super.setVisible(visible);
	}

	static class CaptureListener implements DPFPVerificationListener {
		final CustomVerificationDialog verificationDialog;

		CaptureListener(final CustomVerificationDialog verificationDialog) {
			this.verificationDialog = verificationDialog;
		}

		public void captureCompleted(final DPFPVerificationEvent e) throws DPFPVerificationVetoException {
			final DPFPVerification dpverify = DPFPGlobal.getVerificationFactory().createVerification(CustomVerificationDialog.getFarRequested(this.verificationDialog));
			// Keeps the control capturing after each scan, so the user can try again without
			// reopening the dialog.
			e.setStopCapture(false);
			// Stays Integer.MAX_VALUE when enrolledTemplates is empty, and then no match is reported.
			int bestFAR = Integer.MAX_VALUE;
			boolean hasMatch = false;
			// Templates are tried in order and the loop stops at the first verified one, so
			// bestFAR is the lowest rate among the templates tried up to and including that match.
			for (final DPFPTemplate t : this.verificationDialog.enrolledTemplates) {
				final DPFPVerificationResult dpRes = dpverify.verify(e.getFeatureSet(), t);
				e.setMatched(dpRes.isVerified());
				bestFAR = Math.min(bestFAR, dpRes.getFalseAcceptRate());
				if (e.getMatched()) {
					hasMatch = true;
					break;
				}
			}
			// Because the setters fire only on a change, a second matching scan in a row sends no
			// new Matched event.
			this.verificationDialog.setMatched(hasMatch);
			this.verificationDialog.setFAR(bestFAR);
		}
	}

	static class CloseListener implements ActionListener {
		final CustomVerificationDialog verificationDialog;

		CloseListener(final CustomVerificationDialog verificationDialog) {
			this.verificationDialog = verificationDialog;
		}

		@Override
		public void actionPerformed(final ActionEvent e) {
			// Hiding goes through the overridden setVisible, which also stops the verification
			// control.
			this.verificationDialog.setVisible(false);
		}
	}
}
