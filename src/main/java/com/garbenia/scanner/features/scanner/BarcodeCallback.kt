/*
 * Handles a scanned barcode in one of two ways, chosen by kind. Kind 0 starts a product lookup for
 * a SkuLookupViewModel target; any other kind returns the barcode from a FullscreenScanActivity
 * target and closes it.
 */
package com.garbenia.scanner.features.scanner

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import kotlinx.coroutines.launch

internal class BarcodeCallback(private val target: Any, private val kind: Int) : Function1<ScannedBarcode, Unit> {
    override fun invoke(p1: ScannedBarcode) {
        when (kind) {
            0 -> {
                // A target that does not match its kind makes this cast throw ClassCastException.
                val viewModel = target as SkuLookupViewModel

                viewModel.viewModelScope.launch {
                    BarcodesDetectedAction(
                        viewModel,
                        p1,
                    ).run()
                }
            }
            else -> {
                val activity = target as FullscreenScanActivity
                // The caller receives the display value, the raw value and the type value as
                // extras.
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent()
                        .putExtra("BARCODE_DISPLAY_RESULT", p1.displayValue)
                        .putExtra("BARCODE_RAW_RESULT", p1.rawValue)
                        .putExtra("BARCODE_TYPE_RESULT", p1.barcodeType.value)
                )
                activity.finish()
            }
        }
    }
}
