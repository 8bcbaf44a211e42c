/*
 * Links a new SKU to a NewProduct. After the product resolves, it is added to the order under that
 * SKU, an accepted scan is emitted and an analytics event is logged. A failed resolve emits a
 * rejection naming the product and stops.
 */
package com.garbenia.scanner.features.receive.ui

import app.addproduct.serializer.NewProduct
import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.ProductType
import com.garbenia.scanner.features.count.ui.scanner.FailedToAddProduct
import com.garbenia.scanner.features.count.ui.scanner.ItemAdded
import com.garbenia.scanner.features.count.ui.scanner.ScanAccepted
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.receive.ui.reconcile.ReconcileSkuAnalyticsSpec.ReconcileSkuProductSource

internal suspend fun ReceivingViewModel.skuAddedToNewProductTask(addProductData: NewProduct) {
        // Unlike the existing-product path, this failure reports the product name rather than a
        // not-configured reason.
        if (!resolveProduct(addProductData.productId, addProductData.newSku, "Custom")) {
            events.send(OneShotValue(ScanRejected(FailedToAddProduct(addProductData.productName))))
            return
        }
        addProductToOrder(addProductData.productId, addProductData.newSku, "Custom")
        // No line item count is changed here; only the add-to-order call records the product.
        events.send(OneShotValue(ScanAccepted(ItemAdded(addProductData.productName))))

        // Log analytics event
        val productType = if (addProductData.isVariant) ProductType.VARIANT else ProductType.STANDARD
        // The event name and parameters match the existing-product path, but the search source is
        // set to catalog.
        val source = ReconcileSkuProductSource.CATALOG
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
