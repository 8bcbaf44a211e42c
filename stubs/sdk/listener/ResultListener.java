package listener;

import decoder.ScanResult;

/** Stand-in for Honeywell's SwiftDecoder SDK (not served): receives decode results. */
public interface ResultListener {
    void onHSMDecodeResult(ScanResult[] results);
}
