package com.belvomex.capture;

/**
 * SocketCamStatus
 *<p>
 * {@code ENABLE} the SocketCam is enabled.
 * {@code DISABLE} the SocketCam is disabled.
 * {@code NOT_SUPPORTED} the SocketCam not supported.
 * {@code SUPPORTED} the SocketCam supported.
 */
public final class SocketCamStatus {

    public static final byte ENABLE = 0x00;
    public static final byte DISABLE = 0x01;
    public static final byte NOT_SUPPORTED = 0x02;
    public static final byte SUPPORTED = 0x03;

    /**
     * The constructor is public but always throws, so no instance can be created.
     */
    public SocketCamStatus() {
        throw new UnsupportedOperationException("SocketCamStatus is a constants class. Do not instantiate.");
    }

    /**
     * Values outside 0x00 to 0x03 return "UNKOWN" spelled exactly so; callers comparing the text
     * must use that spelling.
     */
    public static String getString(byte status) {
        String ret = "UNKOWN";
        switch (status) {
            case SocketCamStatus.ENABLE:
                ret = "ENABLE";
                break;
            case SocketCamStatus.DISABLE:
                ret = "DISABLE";
                break;
            case SocketCamStatus.NOT_SUPPORTED:
                ret = "NOT_SUPPORTED";
                break;
            case SocketCamStatus.SUPPORTED:
                ret = "SUPPORTED";
                break;
        }
        return ret;
    }
}
