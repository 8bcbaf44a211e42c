/*
 * Maps the two one-byte Lasso states to display names; the constructor throws, so the class only
 * holds constants.
 */
package com.belvomex.capture;

/**
 * Device Lasso
 */
public final class LassoStatus {
    public static final byte ENABLE = 0x00;
    public static final byte DISABLE = 0x01;

    public LassoStatus() {
        throw new UnsupportedOperationException("LassoStatus is a constants class. Do not instantiate.");
    }

    public static String getString(byte status) {
        // Any byte other than 0x00 and 0x01 falls through the switch and yields NOT_SUPPORTED.
        String ret = "NOT_SUPPORTED";
        switch (status) {
            case LassoStatus.ENABLE:
                ret = "ENABLE";
                break;
            case LassoStatus.DISABLE:
                ret = "DISABLE";
                break;
        }
        return ret;
    }
}
