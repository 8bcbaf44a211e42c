/*
 * Logs an analytics event for an add-product request, chosen by where the request started.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec

fun PackingViewModel.logAddProductRequested(source: AddProductAnalyticsSpec.AddProductEntryPoint): Unit {
    AnalyticsLogger.logEvent(
        analyticsLogger,
        if (source == AddProductAnalyticsSpec.AddProductEntryPoint.SCAN) {
            PackingAnalyticsEvent.ADD_PRODUCT_SCAN
        } else {
            PackingAnalyticsEvent.ADD_PRODUCT_MANUAL
        },
    )
}
