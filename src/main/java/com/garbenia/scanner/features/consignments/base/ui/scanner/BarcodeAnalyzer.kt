package com.garbenia.scanner.features.consignments.base.ui.scanner

import android.graphics.RectF
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * Runs each camera frame through ML Kit's barcode scanner and reports the barcode whose box covers
 * the centre of the preview (as BarcodeImageAnalyzer and the dispatch body 7 do).
 */
class BarcodeAnalyzer(
    private val resultHandler: ScanResultHandler,
    private val scanner: BarcodeScanner,
    private val overlay: BarcodeOverlayView,
    private val onError: (Exception) -> Unit,
) : ImageAnalysis.Analyzer {

    @OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        val input = InputImage.fromMediaImage(image, rotation)
        scanner.process(input)
            .addOnSuccessListener { barcodes -> resultHandler.handle(centreBarcode(barcodes, image.width, image.height)) }
            .addOnFailureListener { onError(it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /** The first barcode whose scaled box covers the centre of the view, as a ScannedBarcode. */
    fun centreBarcode(barcodes: List<Barcode>, imageWidth: Int, imageHeight: Int): ScannedBarcode? {
        overlay.scaleFactorY = overlay.height.toFloat() / imageWidth
        overlay.scaleFactorX = overlay.width.toFloat() / imageHeight
        val found = barcodes.firstOrNull { barcode ->
            val box = barcode.boundingBox ?: return@firstOrNull false
            RectF(
                box.left * overlay.scaleFactorX, box.top * overlay.scaleFactorY,
                box.right * overlay.scaleFactorX, box.bottom * overlay.scaleFactorY,
            ).contains(overlay.width / 2.0f, overlay.height / 2.0f)
        } ?: return null
        return toScannedBarcode(found.rawValue, found.displayValue, found.format)
    }

    companion object {
        /** Raw value trimmed; the display value kept only where it differs; the format as a SKU code type. */
        fun toScannedBarcode(raw: String?, display: String?, format: Int): ScannedBarcode? {
            val value = raw?.trim() ?: return null
            val trimmedDisplay = display?.trim()
            val type = when (if (format > 4096 || format == 0) -1 else format) {
                Barcode.FORMAT_EAN_13, Barcode.FORMAT_EAN_8 -> SkuCodeType.EAN
                Barcode.FORMAT_ITF -> SkuCodeType.ITF
                Barcode.FORMAT_UPC_A -> SkuCodeType.UPC
                else -> SkuCodeType.CUSTOM
            }
            return ScannedBarcode(value, trimmedDisplay.takeIf { it != value }, type)
        }
    }
}
