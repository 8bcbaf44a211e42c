package com.belvomex.capture.embeddedcapturecore;

/**
 * Stand-in for the embedded Capture service of the scanner vendor (not served). CaptureClient
 * looks this class up by name; saying that no companion app is installed makes it take the
 * embedded client from {@link RpcClientFactory}, which is the stand-in scanner.
 */
public final class EmbeddedCaptureManager {
    public EmbeddedCaptureManager() {
    }

    public Object isCompanionInstalled(Object context) {
        return Boolean.FALSE;
    }
}
