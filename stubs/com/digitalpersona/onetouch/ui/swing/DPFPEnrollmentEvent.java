// Stand-in for the fingerprint SDK, which no registry serves.
package com.digitalpersona.onetouch.ui.swing;

import java.util.EventObject;

import com.digitalpersona.onetouch.DPFPFingerIndex;
import com.digitalpersona.onetouch.DPFPTemplate;

public class DPFPEnrollmentEvent extends EventObject {
    private final DPFPFingerIndex fingerIndex;
    private final DPFPTemplate template;

    DPFPEnrollmentEvent(Object source, DPFPFingerIndex fingerIndex, DPFPTemplate template) {
        super(source);
        this.fingerIndex = fingerIndex;
        this.template = template;
    }

    public DPFPFingerIndex getFingerIndex() {
        return fingerIndex;
    }

    /** Null for a deleted finger. */
    public DPFPTemplate getTemplate() {
        return template;
    }
}
