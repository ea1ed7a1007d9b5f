// Stand-in for the fingerprint SDK, which no registry serves: its factories.
package com.digitalpersona.onetouch;

import com.digitalpersona.onetouch.verification.DPFPVerification;

public final class DPFPGlobal {
    private DPFPGlobal() {
    }

    public static TemplateFactory getTemplateFactory() {
        return new TemplateFactory();
    }

    public static VerificationFactory getVerificationFactory() {
        return new VerificationFactory();
    }

    public static class TemplateFactory {
        public DPFPTemplate createTemplate() {
            return new DPFPTemplate(new byte[0]);
        }

        public DPFPTemplate createTemplate(byte[] data) {
            return new DPFPTemplate(data);
        }
    }

    public static class VerificationFactory {
        public DPFPVerification createVerification(int far) {
            return new DPFPVerification(far);
        }
    }
}
