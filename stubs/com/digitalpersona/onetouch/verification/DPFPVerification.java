// Stand-in for the fingerprint SDK, which no registry serves: a scan matches a template when their
// bytes are equal (false accept rate 0); otherwise the rate is Integer.MAX_VALUE.
package com.digitalpersona.onetouch.verification;

import java.util.Arrays;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;

public class DPFPVerification {
    private final int far;

    public DPFPVerification(int far) {
        this.far = far;
    }

    public DPFPVerificationResult verify(DPFPFeatureSet featureSet, DPFPTemplate template) {
        int rate = Arrays.equals(featureSet.serialize(), template.serialize()) ? 0 : Integer.MAX_VALUE;
        return new DPFPVerificationResult(rate <= far, rate);
    }
}
