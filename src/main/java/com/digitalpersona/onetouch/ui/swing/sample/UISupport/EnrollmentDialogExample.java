package com.digitalpersona.onetouch.ui.swing.sample.UISupport;

import java.util.EnumMap;

import javax.swing.SwingUtilities;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPTemplate;

/**
 * Opens EnrollmentDialog as a caller would, and prints the fingers in the caller's map once the
 * dialog is closed.
 */
public class EnrollmentDialogExample {

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				EnumMap<DPFPFingerIndex, DPFPTemplate> templates = new EnumMap<>(DPFPFingerIndex.class);
				EnrollmentDialog dialog = new EnrollmentDialog(null, 0, "Fingerprint Enrollment", templates);
				// The dialog is modal, so this returns once Close hides it.
				dialog.setVisible(true);
				System.out.println("Enrolled fingers: " + templates.keySet());
				System.exit(0);
			}
		});
	}

}
