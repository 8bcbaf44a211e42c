package decode;

/**
 * Stand-in for a decode result of Honeywell's SwiftDecoder SDK (not served). Without the native
 * decoder no frame decodes, so none is ever made and nothing of one is read.
 */
public final class ScanResult {
}
