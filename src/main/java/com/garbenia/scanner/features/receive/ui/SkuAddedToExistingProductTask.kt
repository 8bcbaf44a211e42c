/*
 * Links a new SKU to a product already in the order. The product is resolved, added to the order
 * under that SKU, its line's received count is raised by one, an accepted scan is emitted and an
 * analytics event is logged. If resolving fails, a rejection is emitted and nothing else runs.
 */
package com.garbenia.scanner.features.receive.ui

import app.addproduct.serializer.ExistingProduct
import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.ProductType
import com.garbenia.scanner.features.count.ui.scanner.ItemAdded
import com.garbenia.scanner.features.count.ui.scanner.ProductNotFoundReason
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource
import java.math.BigDecimal

// Analytics event names
internal const val ANALYTICS_ADDED_SKU_TO_PRODUCT = "added_sku_to_product"

internal suspend fun ReceivingViewModel.skuAddedToExistingProductTask(addProductData: ExistingProduct) {
        // A false result from resolveProduct ends the task early with a not-configured rejection,
        // so the order and counts stay untouched.
        if (!resolveProduct(addProductData.productId, addProductData.newSku, "Custom")) {
            events.send(OneShotValue(ScanRejected(ProductNotFoundReason.NOT_CONFIGURED)))
            return
        }
        addProductToOrder(addProductData.productId, addProductData.newSku, "Custom")
        // Only the first line item with a matching product id is incremented; with no match, no
        // count changes.
        val existingItem = receivingFragment.items.firstOrNull { it.productId == addProductData.productId }
        if (existingItem != null) {
            // For example, a line at 4 received becomes 5.
            updateLineItemCount(existingItem, existingItem.totalReceived.add(BigDecimal.ONE))
        }
        events.send(OneShotValue(ScanAccepted(ItemAdded(addProductData.productName))))

        // Log analytics event
        val productType = if (addProductData.isVariant) ProductType.VARIANT else ProductType.STANDARD
        // The source is fixed as the in-order list, unlike the catalog source used for new
        // products.
        val source = ReconcileSkuProductSource.IN_ORDER_LIST
        analyticsLogger.logEvent(
            AnalyticsEvent(
                name = ANALYTICS_ADDED_SKU_TO_PRODUCT,
                source = "ReconcileSku",
                params = mapOf(
                    "product_type" to productType.value,
                    "search_source" to source.value,
                    "is_just_receive" to isJustReceive().toString(),
                ),
                category = AnalyticsSource.DEFAULT,
            ),
        )

}
