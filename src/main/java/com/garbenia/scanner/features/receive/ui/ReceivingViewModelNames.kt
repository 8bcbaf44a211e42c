package com.garbenia.scanner.features.receive.ui

import androidx.lifecycle.M_2
import androidx.lifecycle.i
import api.schema.PurchaseOrderLineItemCreateData
import app.graphql.response.ApiResult
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.count.ui.scanner.ScanFilter
import com.garbenia.scanner.features.receive.data.ReceiveInventoryRepository
import java.math.BigDecimal
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.graphql2.CreateStockTransferLineItemsData
import app.graphql2.StockTransferLineItem
import app.graphql2.StockTransferLineItems
import app.proto.user.User
import com.garbenia.scanner.core.hardware.scanner.HardwareScannerManager
import com.google.protobuf.S_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

// The names the first-commit pieces of ReceivingViewModel use for things the tree has under other names.

/** Where receiving goes once the counts are submitted: the receiving screen's navigation events. */
object PurchaseOrderReceivingDestination {
    fun Complete(orderNumber: String, isPurchaseOrder: Boolean): Count.NavigationEvent =
        Count.NavigationEvent.Complete(orderNumber, isPurchaseOrder)
}

/** A scan outcome handed to the scan sheet (the screens observe the live data). */
@Suppress("UNCHECKED_CAST")
internal fun M_2<OneShotValue<ScanFilter>?>.post(value: OneShotValue<out ScanFilter>) = i(value as OneShotValue<ScanFilter>)

internal fun <T> M_2<T>.send(value: T) = i(value)

/** The device scanner's scans and whether it is there to scan with (else the camera scans). */
internal val HardwareScannerManager.barcodes: Flow<String> get() = barcodeFlow
internal val HardwareScannerManager.mode: StateFlow<Boolean> get() = hasScannerConnected

internal val PurchaseOrderLineItemCreateData.productId: String get() = productID

/** addProductToStockTransfer as the receive screen calls it (the quantity named addQuantity), its data typed. */
@Suppress("UNCHECKED_CAST")
internal suspend fun ReceiveInventoryRepository.addProductToStockTransfer(
    productId: String,
    costPrice: BigDecimal?,
    stockTransferId: String,
    addQuantity: BigDecimal,
): ApiResult<CreateStockTransferLineItemsData> =
    addProductToStockTransfer(productId, costPrice, stockTransferId, quantity = addQuantity) as ApiResult<CreateStockTransferLineItemsData>

internal val User.permissionsList: S_2 get() = permissions

/** The transfer's lines after a product was added: the mutation's createStockTransferLineItems. */
internal val CreateStockTransferLineItemsData.lineItems: StockTransferLineItems? get() = createStockTransferLineItems
internal val StockTransferLineItems.items: List<StockTransferLineItem>? get() = lineItems

/** The receiving events as submitCount builds them: name, flow (the module), properties and source. */
internal fun AnalyticsEvent(name: String, flow: String, properties: Map<String, String>, source: AnalyticsSource) =
    AnalyticsEvent(analyticsEvent = name, module = flow, parameters = properties, backendTime = source)

/** The receiving events as the SKU-added tasks build them: name, source (the module), params and category. */
@JvmName("analyticsEventBySource")
internal fun AnalyticsEvent(name: String, source: String?, params: Map<String, String>, category: AnalyticsSource) =
    AnalyticsEvent(analyticsEvent = name, module = source, parameters = params, backendTime = category)

/** The receive kind as the saved-count event reports it (Just Receive, Purchase Order, Stock Transfer). */
internal val sale.CustomerLink.orderType: String get() = eventParam
