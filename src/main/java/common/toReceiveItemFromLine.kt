package common

import app.graphql2.StockTransferLineItem
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

/**
 * A stock transfer's line as receiving counts it, like a purchase order's line: local counting
 * starts from zero and unmarked, and the amount already received stays in remoteCount.
 */
fun StockTransferLineItem.toReceiveItemFromLine(): LocalCountLineItem {
    val product = product.receiveProductFragment
    return LocalCountLineItem(
        totalReceived = BigDecimal.ZERO,
        productName = product.name,
        productSku = product.sku,
        productId = product.id,
        lineItemId = id,
        locations = product.binLocations?.let { mapLineItems(it) },
        expectedCount = quantity,
        remoteCount = receivedQuantity ?: BigDecimal.ZERO,
        imageThumbnailURL = product.imageThumbnailURL,
        skuImageThumbnailURL = product.skuImageThumbnailURL,
        productCodes = product.productCodes.map { code -> code.code },
        variantName = product.variantName,
        isComposite = product.isComposite,
        hasBeenCounted = false,
        supplyPrice = costPrice?.amount,
    )
}
