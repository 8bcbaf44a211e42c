/*
 * Starts FullscreenScanActivity by class name and turns its result into a ScanSuccess. On
 * RESULT_OK with a display extra, the barcode is built from the display and raw extras; every
 * other outcome gives a ScanSuccess with a null barcode.
 */
package com.garbenia.scanner.features.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.garbenia.scanner.core.shared.util.ScannedBarcode

/**
 * Opens the full-screen scanner and reads back the extras that BarcodeCallback sets on its result.
 */
class ScanBarcodeContract : ActivityResultContract<Unit?, ScannerEventBase>() {
    /**
     * The activity is named by a string, so renaming or moving it fails only at launch, not at
     * compile time.
     */
    override fun createIntent(context: Context, input: Unit?): Intent =
        Intent().setClassName(context, "com.garbenia.scanner.features.scanner.FullscreenScanActivity")

    override fun parseResult(resultCode: Int, intent: Intent?): ScannerEventBase {
        val display = intent?.getStringExtra("BARCODE_DISPLAY_RESULT")
        // A cancelled scan, a null intent or a missing display string all give ScanSuccess(null).
        // On success the raw extra may still be null.
        if (resultCode != Activity.RESULT_OK || display == null) return ScanSuccess(null)
        return ScanSuccess(ScannedBarcode(display, intent.getStringExtra("BARCODE_RAW_RESULT")))
    }
}
