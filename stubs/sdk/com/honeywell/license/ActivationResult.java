package com.honeywell.license;

/** Stand-in for Honeywell's SwiftDecoder SDK (not served): the outcome of a licence activation. */
public enum ActivationResult {
    SUCCESS(0),
    FAILED_BLANK_ID(1),
    FAILED_REFUSED(2);

    public final int code;

    ActivationResult(int code) {
        this.code = code;
    }

    public static ActivationResult fromInt(int code) {
        for (ActivationResult result : values()) {
            if (result.code == code) {
                return result;
            }
        }
        return FAILED_REFUSED;
    }
}
