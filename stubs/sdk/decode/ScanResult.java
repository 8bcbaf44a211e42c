package decode;

/**
 * Stand-in for a decode result of Honeywell's SwiftDecoder SDK (not served): the text read and
 * where it lies in the frame.
 */
public final class ScanResult {
    public final String text;
    public final int[] bounds;

    public ScanResult(String text, int[] bounds) {
        this.text = text;
        this.bounds = bounds;
    }
}
