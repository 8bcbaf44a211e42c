package com.garbenia.scanner.core.hardware.scanner

/** The values the hardware scanners' analytics events carry. */
object HardwareScannerAnalyticsSpec {
    /** The scanner's maker, as the "brand" attribute of a scan event. */
    enum class ScannerBrand(val value: String) {
        SOCKET("socket"),
        ZEBRA("zebra"),
    }
}
