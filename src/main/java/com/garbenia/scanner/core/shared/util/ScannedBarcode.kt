/*
 * Holds a scanned code's display text, optional raw text and type, defaulting to CUSTOM.
 */
package com.garbenia.scanner.core.shared.util

import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType

data class ScannedBarcode(
    val displayValue: String, val rawValue: String? = null, val barcodeType: SkuCodeType = SkuCodeType.CUSTOM
)
