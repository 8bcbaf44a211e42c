package com.honeywell.barcode;

import com.honeywell.license.ActivationResult;

import decode.ScanResult;

/**
 * Stand-in for the decoder of Honeywell's SwiftDecoder SDK (not served; it needs its native
 * decoder and a licence from Honeywell's licence server). One shared manager: activation is
 * always refused, as a licence stand-in must, and frames decode to no results.
 */
public final class DecodeManager {
    private static DecodeManager instance;
    private int boundCorrection;

    private DecodeManager() {
    }

    /** The shared manager, for a context or a scan session handle. */
    public static synchronized DecodeManager e(Object owner) {
        if (instance == null) {
            instance = new DecodeManager();
        }
        return instance;
    }

    /** Drops the shared manager, so the next e() starts a fresh one. */
    public static synchronized void f() {
        instance = null;
    }

    /** Activates the entitlement id with the licence server: always refused. */
    public int d(String entitlementId) {
        return ActivationResult.FAILED_REFUSED.code;
    }

    /** Decodes one camera frame: nothing is found without the native decoder. */
    public ScanResult[] c(int width, int height, byte[] frame, int stride) {
        return new ScanResult[0];
    }

    public void SetBoundCorrection(int value) {
        boundCorrection = value;
    }
}
