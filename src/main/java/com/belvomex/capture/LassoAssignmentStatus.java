package com.belvomex.capture;

/**
 * Lasso assignment status
 */
public final class LassoAssignmentStatus {

    public static final byte SUCCESS = 0; // successfully assigned
    public static final byte NOTENABLED = 8; // lasso is not enabled
    public static final byte NOTSUPPORTED = -11; // lasso is not supported
    public static final byte ALREADYASSIGNED = -88; // lasso already assign

    /**
     * The constructor is public but always throws, so no instance can ever exist.
     */
    public LassoAssignmentStatus() {
        throw new UnsupportedOperationException("LassoAssignmentStatus is a constants class. Do not instantiate.");
    }
}
