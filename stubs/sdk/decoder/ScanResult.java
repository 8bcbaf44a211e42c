package decoder;

/**
 * Stand-in for a decode result of Honeywell's SwiftDecoder SDK (not served): the bytes read,
 * their text and the decoder's symbology id.
 */
public final class ScanResult {
    public final byte[] data;
    public final String text;
    public final Long symbology;

    public ScanResult(byte[] data, String text, Long symbology) {
        this.data = data;
        this.text = text;
        this.symbology = symbology;
    }
}
