// Stand-in for the fingerprint SDK, which no registry serves: one completed scan.
package com.digitalpersona.onetouch.ui.swing;

import java.util.EventObject;

import com.digitalpersona.onetouch.DPFPFeatureSet;

public class DPFPVerificationEvent extends EventObject {
    private final DPFPFeatureSet featureSet;
    boolean stopCapture;
    private boolean matched;

    DPFPVerificationEvent(Object source, DPFPFeatureSet featureSet) {
        super(source);
        this.featureSet = featureSet;
    }

    public DPFPFeatureSet getFeatureSet() {
        return featureSet;
    }

    public void setStopCapture(boolean stopCapture) {
        this.stopCapture = stopCapture;
    }

    public void setMatched(boolean matched) {
        this.matched = matched;
    }

    public boolean getMatched() {
        return matched;
    }
}
