package com.garbenia.scanner.features.count.ui.scanner

/** How a scanning screen takes barcodes: the device's scanner, or the camera. */
sealed class ScannerMode : ScannerCommand() {
    companion object {
        val ScanModeActive: ScannerMode get() = com.garbenia.scanner.features.count.ui.scanner.ScanModeActive
        val CameraScannerMode: ScannerMode get() = com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
        val Camera: ScannerMode get() = com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
    }
}

/** The device's scanner takes barcodes. */
object ScanModeActive : ScannerMode()

/** The camera takes barcodes. */
object CameraScannerMode : ScannerMode() {
    /** The object itself, as compiled-shape Kotlin code names it (CameraScannerMode.INSTANCE). */
    val INSTANCE: CameraScannerMode get() = this
}

/** Scanning is off. */
object ScanModeInactive : ScannerMode()
