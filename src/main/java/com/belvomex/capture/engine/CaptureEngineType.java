package com.belvomex.capture.engine;

/**
 * The SocketCam camera scanners: C820 decodes with ZXing, C860 with Honeywell's SwiftDecoder.
 */
public enum CaptureEngineType {
    C820,
    C860
}
