/*
 * Adapts a purchase order fragment to the ReceiveOrder shape by turning each fragment line into a
 * LocalCountLineItem at construction and building a PurchaseOrderSummary for the header. The line
 * list is the only mutable state: getItems hands out that same list and setItems replaces it
 * outright.
 */
package com.garbenia.scanner.features.receive.ui

import app.order.graphql.PurchaseOrderFragment
import common.mapLineItems
import java.math.BigDecimal

data class PurchaseOrderReceiving(
    val purchaseOrderFragment: PurchaseOrderFragment,
) : ReceiveOrder() {
    /**
     * A fragment with no line list yields an empty but still mutable list.
     */
    private var lineItems: MutableList<LocalCountLineItem> =
        purchaseOrderFragment.lineItems
            ?.map { lineItem ->
                val product = lineItem.product.receiveProductFragment
                // A line with no server-side received quantity counts as zero for remoteCount,
                // while the local totalReceived always starts at zero and the line is marked
                // uncounted.
                val received = lineItem.received ?: BigDecimal.ZERO
                LocalCountLineItem(
                    totalReceived = BigDecimal.ZERO,
                    productName = product.name,
                    productSku = product.sku,
                    productId = product.id,
                    lineItemId = lineItem.id,
                    locations = product.binLocations?.let { mapLineItems(it) },
                    expectedCount = lineItem.quantity,
                    remoteCount = received,
                    imageThumbnailURL = product.imageThumbnailURL,
                    skuImageThumbnailURL = product.skuImageThumbnailURL,
                    productCodes = product.productCodes.map { code -> code.code },
                    variantName = product.variantName,
                    isComposite = product.isComposite,
                    hasBeenCounted = false,
                )
            }?.toMutableList() ?: mutableListOf()

    private val summary: PurchaseOrderSummary = PurchaseOrderSummary(purchaseOrderFragment)
    val lineItemFragments =
        purchaseOrderFragment.lineItems?.map { lineItem -> lineItem.product }.orEmpty()

    override fun getItems(): MutableList<LocalCountLineItem> = lineItems

    /**
     * A purchase order gives no id here, unlike a stock transfer, which returns its source outlet
     * name.
     */
    override fun getId(): String? = null

    override fun getSummary(): ItemListState = summary

    override fun setItems(items: MutableList<LocalCountLineItem>) {
        lineItems = items
    }

    override fun toString(): String = "PurchaseOrder(purchaseOrderFragment=$purchaseOrderFragment)"
}
