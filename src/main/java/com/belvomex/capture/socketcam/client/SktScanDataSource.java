/*
 * Pairs each SocketCam symbology constant with a Capture data source id that is fixed at
 * declaration, and looks a constant up from an id. The lookup never returns null. Any id not held
 * by a constant yields kSktCaptureNotSpecified, which is also the constant for
 * DataSource.ID_NOT_SPECIFIED itself.
 */
package com.belvomex.capture.socketcam.client;

import com.belvomex.capture.types.DataSource;

/**
 * The symbologies a SocketCam engine can report, with their Capture data source ids.
 */
public enum SktScanDataSource {
    kSktCaptureNotSpecified(DataSource.ID_NOT_SPECIFIED),
    kSktCaptureSymbologyAustraliaPost(DataSource.ID_AUSTRALIA_POST),
    kSktCaptureSymbologyAztec(DataSource.ID_AZTEC),
    kSktCaptureSymbologyChinese2of5(DataSource.ID_CHINESE_2OF5),
    kSktCaptureSymbologyCodabar(DataSource.ID_CODABAR),
    kSktCaptureSymbologyCodablockA(DataSource.ID_CODABLOCK_A),
    kSktCaptureSymbologyCodablockF(DataSource.ID_CODABLOCK_F),
    kSktCaptureSymbologyCode11(DataSource.ID_CODE_11),
    kSktCaptureSymbologyCode39(DataSource.ID_CODE_39),
    kSktCaptureSymbologyCode39Trioptic(DataSource.ID_CODE_39_TRIOPTIC),
    kSktCaptureSymbologyCode93(DataSource.ID_CODE_93),
    kSktCaptureSymbologyCode128(DataSource.ID_CODE_128),
    kSktCaptureSymbologyDataMatrix(DataSource.ID_DATA_MATRIX),
    kSktCaptureSymbologyEan8(DataSource.ID_EAN_8),
    kSktCaptureSymbologyEan13(DataSource.ID_EAN_13),
    kSktCaptureSymbologyGs1DatabarExpanded(DataSource.ID_GS1_DATABAR_EXPANDED),
    kSktCaptureSymbologyHanXin(DataSource.ID_HAN_XIN),
    kSktCaptureSymbologyInterleaved2of5(DataSource.ID_INTERLEAVED_2OF5),
    kSktCaptureSymbologyIsbt128(DataSource.ID_ISBT_128),
    kSktCaptureSymbologyJapanPost(DataSource.ID_JAPAN_POST),
    kSktCaptureKoreaPost(DataSource.ID_KOREA_POST),
    kSktCaptureSymbologyMatrix2of5(DataSource.ID_MATRIX_2OF5),
    kSktCaptureSymbologyMaxicode(DataSource.ID_MAXICODE),
    kSktCaptureSymbologyMsi(DataSource.ID_MSI),
    kSktCaptureSymbologyPdf417(DataSource.ID_PDF_417),
    kSktCaptureSymbologyPdf417Micro(DataSource.ID_PDF_417_MICRO),
    kSktCaptureSymbologyPlanet(DataSource.ID_PLANET),
    kSktCaptureSymbologyPostnet(DataSource.ID_POSTNET),
    kSktCaptureSymbologyQRCode(DataSource.ID_QR_CODE),
    kSktCaptureSymbologyStandard2of5(DataSource.ID_STANDARD_2OF5),
    kSktCaptureSymbologyTelepen(DataSource.ID_TELEPEN),
    kSktCaptureSymbologyUpcA(DataSource.ID_UPC_A),
    kSktCaptureSymbologyUpcE0(DataSource.ID_UPC_E0),
    kSktCaptureSymbologyUpcE1(DataSource.ID_UPC_E1);

    /**
     * Set once in the constructor, so a constant's id never changes after the enum is loaded.
     */
    private final int dataSourceId;

    SktScanDataSource(int dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public int getDataSourceId() {
        return dataSourceId;
    }

    /** The symbology with this data source id, or kSktCaptureNotSpecified. */
    public static SktScanDataSource valueOf(int dataSourceId) {
        // Overloads the enum's built-in valueOf(String) with an int parameter. The scan is linear
        // and runs in declaration order, returning the first match, so if two constants held the
        // same id the earlier one would win. values() returns a fresh array copy on every call.
        for (SktScanDataSource source : values()) {
            if (source.dataSourceId == dataSourceId) {
                return source;
            }
        }
        // Fallback for ids that match no constant, such as a negative or unlisted id. It is
        // reached only after every constant has failed to match, and it is returned instead of
        // null or an exception.
        return kSktCaptureNotSpecified;
    }
}
