// Stand-in for the fingerprint SDK, which no registry serves: one scan, here the bytes of the
// sample text that was typed for it.
package com.digitalpersona.onetouch;

public class DPFPFeatureSet {
    private final byte[] data;

    public DPFPFeatureSet(byte[] data) {
        this.data = data.clone();
    }

    public byte[] serialize() {
        return data.clone();
    }
}
