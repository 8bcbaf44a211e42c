package app.consignments.model

import app.product.model2.Product
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

/**
 * The product is nullable, so callers must handle an item without one.
 */
data class ConsignmentItemAndProduct(
    val consignmentItem: ConsignmentItem,
    val product: Product?
) {
    /** The count screen's row of this item: its count so far, and the product's names, SKU and image (blank when the product is missing). */
    fun toLocalCountLineItem(lineItemId: String): LocalCountLineItem =
        LocalCountLineItem(
            totalReceived = consignmentItem.count,
            productName = product?.name ?: "",
            productSku = product?.sku ?: "",
            productId = consignmentItem.productId,
            lineItemId = lineItemId,
            expectedCount = BigDecimal.ZERO,
            remoteCount = consignmentItem.count,
            imageThumbnailURL = product?.imageUrl,
            skuImageThumbnailURL = product?.imageUrl,
            productCodes = emptyList(),
            variantName = product?.variantName,
            isComposite = product?.isComposite ?: false,
            hasBeenCounted = consignmentItem.hasBeenCounted,
        )
}
