// Stand-in for the fingerprint SDK, which no registry serves: an enrolled finger, here the bytes
// of the sample text that was typed for it.
package com.digitalpersona.onetouch;

public class DPFPTemplate {
    private final byte[] data;

    DPFPTemplate(byte[] data) {
        this.data = data.clone();
    }

    public byte[] serialize() {
        return data.clone();
    }
}
