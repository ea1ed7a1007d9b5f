// Stand-in for the fingerprint SDK, which no registry serves: the ten fingers.
package com.digitalpersona.onetouch;

public enum DPFPFingerIndex {
    LEFT_PINKY, LEFT_RING, LEFT_MIDDLE, LEFT_INDEX, LEFT_THUMB,
    RIGHT_THUMB, RIGHT_INDEX, RIGHT_MIDDLE, RIGHT_RING, RIGHT_PINKY
}
