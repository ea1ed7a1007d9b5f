package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import com.digitalpersona.onetouch.DPFPGlobal;
import com.digitalpersona.onetouch.DPFPTemplate;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationEvent;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationListener;
import com.digitalpersona.onetouch.ui.swing.DPFPVerificationVetoException;
import com.digitalpersona.onetouch.verification.DPFPVerification;
import com.digitalpersona.onetouch.verification.DPFPVerificationResult;

class CustomVerificationDialog$1 implements DPFPVerificationListener {
	final CustomVerificationDialog verificationDialog;
	
	CustomVerificationDialog$1(final CustomVerificationDialog verificationDialog) {
		this.verificationDialog = verificationDialog;
	}
	
	public void captureCompleted(final DPFPVerificationEvent e) throws DPFPVerificationVetoException {
		// Builds a new verifier per capture, using the dialog's requested FAR.
		final DPFPVerification dpverify = DPFPGlobal.getVerificationFactory().createVerification(CustomVerificationDialog.getFarRequested(this.verificationDialog));
		// Keeps the reader capturing after this sample.
		e.setStopCapture(false);
		// Stays Integer.MAX_VALUE when dpenroller is empty, and then no match is reported.
		int bestFAR = Integer.MAX_VALUE;
		boolean hasMatch = false;
		DPFPTemplate[] enrolledTemplates;
		for (int length = (enrolledTemplates = this.verificationDialog.dpenroller).length, i = 0; i < length; ++i) {
			final DPFPTemplate t = enrolledTemplates[i];
			final DPFPVerificationResult dpRes = dpverify.verify(e.getFeatureSet(), t);
			// Overwritten per template, so after the loop it reflects only the last template
			// checked.
			e.setMatched(dpRes.isVerified());
			// Lowest rate among the templates tried before the loop ended.
			bestFAR = Math.min(bestFAR, dpRes.getFalseAcceptRate());
			// The first match stops the loop, so later templates are never tried.
			if (e.getMatched()) {
				hasMatch = true;
				break;
			}
		}
		this.verificationDialog.setMatched(hasMatch);
		this.verificationDialog.setFAR(bestFAR);
	}
}
