/*
 * Builds lambdas bound to a ReceivingViewModel that turn receiving UI events into view model
 * calls. The two add handlers build a draft purchase order line with zero quantity and the
 * product's supply price, using zero cost when no price is set. They differ only in calling the
 * list or the single-item add method. The scanner mode handler adjusts manual entry and the scan
 * filter, stores the new mode and logs the toggle.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import api.schema.PurchaseOrderLineItemCreateData
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.inventory.ReceiveProductFragment
import app.tracking.logEvent
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.titleOrDefault
import com.garbenia.scanner.features.count.ui.scanner.CameraScannerMode
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

/**
 * Wraps the single draft in a one-element list and asks the view model not to auto-confirm it.
 */
internal fun ReceivingAddProductsHandler(viewModel: ReceivingViewModel) = { product: ReceiveProductFragment ->
    val draftLineItem = PurchaseOrderLineItemCreateData(
        quantity = BigDecimal.ZERO,
        productId = product.id,
        cost = product.supplyPrice?.amount ?: BigDecimal.ZERO,
    )
    viewModel.addLineItems(
        items = listOf(draftLineItem),
        itemName = product.titleOrDefault(),
        autoConfirm = false,
    )
}

internal fun ReceivingAddProductHandler(viewModel: ReceivingViewModel) = { product: ReceiveProductFragment ->
    val draftLineItem = PurchaseOrderLineItemCreateData(
        quantity = BigDecimal.ZERO,
        productId = product.id,
        cost = product.supplyPrice?.amount ?: BigDecimal.ZERO,
    )
    viewModel.addLineItem(
        draftLineItem = draftLineItem,
        displayName = product.titleOrDefault(),
        waitForUserConfirm = false,
    )
}

/**
 * Every mode change resets the scan filter to none and logs a camera_toggled event whose active
 * value is "true" only for a camera mode.
 */
internal fun ReceivingScannerModeHandler(viewModel: ReceivingViewModel) = { mode: ScannerCommand ->
    // Switching to the camera turns the manual entry off.
    if (viewModel.isManualEntryActive.value && mode is CameraScannerMode) {
        // Manual entry is cleared only when moving to a camera mode, and other commands leave it
        // as it was.
        viewModel.isManualEntryActive.update { false }
    }
    viewModel.scanFilterEvents.value = OneShotValue(ScanFilterOption.none)
    viewModel.scannerMode.update { mode }
    val active = mode is CameraScannerMode
    viewModel.analyticsLogger.logEvent(
        AnalyticsEvent(
            "camera_toggled",
            "NewReceiving",
            mapOf("active" to active.toString()),
            AnalyticsSource.Default,
        ),
    )
}

/**
 * The selection and visibility handlers forward their argument to the view model unchanged.
 */
internal fun ReceivingProductsSelectedHandler(viewModel: ReceivingViewModel) = { products: List<ReceiveProductFragment> ->
    viewModel.onProductsSelected(products)
}

internal fun ReceivingVisibilityHandler(viewModel: ReceivingViewModel) = { show: Boolean ->
    viewModel.onVisibilityChange(show)
}
