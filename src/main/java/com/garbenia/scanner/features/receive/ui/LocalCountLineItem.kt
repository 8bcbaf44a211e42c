/*
 * Holds one order line as counted on the device, keeping the locally changed received and packed
 * totals beside the expected and server-side counts along with the product data the rows display.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.toPlainAmount
import java.math.BigDecimal

/**
 * Only totalReceived and totalPacked are var, so they change in place on a shared instance, and
 * because they are constructor properties they also take part in data-class equals and hashCode.
 */
data class LocalCountLineItem(
    var totalReceived: BigDecimal,
    val productName: String,
    val productSku: String,
    val productId: String,
    val lineItemId: String,
    val locations: List<common.AutoSuggestBinLocation>? = null,
    val expectedCount: BigDecimal,
    val remoteCount: BigDecimal,
    val previousCount: BigDecimal? = null,
    val imageThumbnailURL: String?,
    val skuImageThumbnailURL: String?,
    val productCodes: List<String>,
    val variantName: String?,
    val isComposite: Boolean,
    val hasBeenCounted: Boolean = true,
    val supplyPrice: BigDecimal? = BigDecimal.ZERO,
    val previousPacked: BigDecimal? = null,
    var totalPacked: BigDecimal = BigDecimal.ZERO,
) {
    /**
     * Compares both totals through toPlainAmount instead of BigDecimal equals, which would also
     * compare scale.
     */
    fun isCountMismatched(): Boolean =
        totalReceived.toPlainAmount() != expectedCount.toPlainAmount()

    /** The product's name, as the update-order rows read it. */
    val name: String get() = productName

    // The SKU image is a placeholder, so fall back to the product image.
    fun getDisplayImageUrl(): String? = if (skuImageThumbnailURL?.contains("no-image-white-thumb") == true) imageThumbnailURL else skuImageThumbnailURL
}
