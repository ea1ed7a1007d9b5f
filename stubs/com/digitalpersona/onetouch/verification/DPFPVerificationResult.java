// Stand-in for the fingerprint SDK, which no registry serves: the outcome of one verify call.
package com.digitalpersona.onetouch.verification;

public class DPFPVerificationResult {
    private final boolean verified;
    private final int falseAcceptRate;

    DPFPVerificationResult(boolean verified, int falseAcceptRate) {
        this.verified = verified;
        this.falseAcceptRate = falseAcceptRate;
    }

    public boolean isVerified() {
        return verified;
    }

    public int getFalseAcceptRate() {
        return falseAcceptRate;
    }
}
