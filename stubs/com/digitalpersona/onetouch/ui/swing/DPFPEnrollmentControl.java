// Stand-in for the fingerprint SDK's enrollment panel, which no registry serves. There is no
// reader: a person picks a finger, types a sample text that stands for that finger on the reader,
// and presses "Enroll"; "Delete" removes the chosen finger.
package com.digitalpersona.onetouch.ui.swing;

import java.awt.BorderLayout;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPGlobal;

public class DPFPEnrollmentControl extends JPanel {
    private final JComboBox<DPFPFingerIndex> finger = new JComboBox<>(DPFPFingerIndex.values());
    private final JTextField sample = new JTextField(12);
    private final JLabel enrolledLabel = new JLabel();
    private final List<DPFPEnrollmentListener> listeners = new ArrayList<>();
    private EnumSet<DPFPFingerIndex> enrolled = EnumSet.noneOf(DPFPFingerIndex.class);
    private int maxEnrollFingerCount = DPFPFingerIndex.values().length;

    public DPFPEnrollmentControl() {
        JButton enroll = new JButton("Enroll");
        JButton delete = new JButton("Delete");
        enroll.addActionListener(e -> enroll());
        delete.addActionListener(e -> delete());
        JPanel reader = new JPanel();
        reader.add(finger);
        reader.add(new JLabel("Sample:"));
        reader.add(sample);
        reader.add(enroll);
        reader.add(delete);
        setLayout(new BorderLayout());
        add(reader, BorderLayout.CENTER);
        add(enrolledLabel, BorderLayout.SOUTH);
        showEnrolled();
    }

    public void setEnrolledFingers(EnumSet<DPFPFingerIndex> fingers) {
        enrolled = EnumSet.copyOf(fingers);
        showEnrolled();
    }

    public void setMaxEnrollFingerCount(int count) {
        maxEnrollFingerCount = count;
    }

    public void addEnrollmentListener(DPFPEnrollmentListener listener) {
        listeners.add(listener);
    }

    private void enroll() {
        DPFPFingerIndex index = (DPFPFingerIndex) finger.getSelectedItem();
        if (sample.getText().isEmpty()) {
            return; // no finger on the reader
        }
        if (enrolled.contains(index) || enrolled.size() >= maxEnrollFingerCount) {
            JOptionPane.showMessageDialog(this, index + " is enrolled already, or "
                    + maxEnrollFingerCount + " fingers are enrolled.");
            return;
        }
        // The template is the UTF-8 bytes of the sample from a single press, whereas the SDK
        // builds one from several reader scans.
        DPFPEnrollmentEvent event = new DPFPEnrollmentEvent(this, index,
                DPFPGlobal.getTemplateFactory().createTemplate(sample.getText().getBytes(StandardCharsets.UTF_8)));
        try {
            for (DPFPEnrollmentListener listener : listeners) {
                listener.fingerEnrolled(event);
            }
            enrolled.add(index);
            sample.setText("");
        } catch (DPFPEnrollmentVetoException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        showEnrolled();
    }

    private void delete() {
        DPFPFingerIndex index = (DPFPFingerIndex) finger.getSelectedItem();
        if (!enrolled.contains(index)) {
            return;
        }
        try {
            for (DPFPEnrollmentListener listener : listeners) {
                listener.fingerDeleted(new DPFPEnrollmentEvent(this, index, null));
            }
            enrolled.remove(index);
        } catch (DPFPEnrollmentVetoException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        showEnrolled();
    }

    private void showEnrolled() {
        enrolledLabel.setText("Enrolled: " + enrolled);
    }
}
