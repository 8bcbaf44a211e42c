package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.content.Context
import android.view.View

/**
 * View laid over the camera preview; it keeps the scale from the analysed image to the view, which
 * maps a barcode's box onto the screen.
 */
class BarcodeOverlayView(context: Context) : View(context) {
    var scaleFactorX: Float = 1f
    var scaleFactorY: Float = 1f
}
