// Stand-in for the fingerprint SDK's verification panel, which no registry serves. There is no
// reader: between start() and stop() a person types a sample text that stands for a finger on the
// reader and presses "Scan".
package com.digitalpersona.onetouch.ui.swing;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.digitalpersona.onetouch.DPFPFeatureSet;

public class DPFPVerificationControl extends JPanel {
    private final JTextField sample = new JTextField(12);
    private final JButton scan = new JButton("Scan");
    private final List<DPFPVerificationListener> listeners = new ArrayList<>();

    public DPFPVerificationControl() {
        scan.setEnabled(false);
        scan.addActionListener(e -> scan());
        add(new JLabel("Sample:"));
        add(sample);
        add(scan);
    }

    public void start() {
        scan.setEnabled(true);
    }

    public void stop() {
        scan.setEnabled(false);
    }

    public void addVerificationListener(DPFPVerificationListener listener) {
        listeners.add(listener);
    }

    private void scan() {
        if (sample.getText().isEmpty()) {
            return; // no finger on the reader
        }
        DPFPVerificationEvent event = new DPFPVerificationEvent(this,
                new DPFPFeatureSet(sample.getText().getBytes(StandardCharsets.UTF_8)));
        sample.setText("");
        try {
            for (DPFPVerificationListener listener : listeners) {
                listener.captureCompleted(event);
            }
        } catch (DPFPVerificationVetoException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        if (event.stopCapture) {
            stop();
        }
    }
}
