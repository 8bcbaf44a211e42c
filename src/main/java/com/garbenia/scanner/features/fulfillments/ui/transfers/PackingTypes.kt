package com.garbenia.scanner.features.fulfillments.ui.transfers

import app.analytics.AnalyticsEvent
import dialog.AddProductDialogState

/** The add-product dialog is closed. */
object AddProductDialogClosed : AddProductDialogState(-1)

/** What the packing screen shows of a transfer: Outlet until it has loaded, then its count. */
abstract class ExistingSkuEffect
typealias StockTransferState = ExistingSkuEffect

/** The transfer has not loaded yet. */
object Outlet : ExistingSkuEffect()

/** Packing is open while some line is not fully packed. */
typealias PackingStateOpen = PackingStateChecked

/** A failure the packing screen reports once. */
interface SalePromotionItemSerializer

enum class AddProductFailure : SalePromotionItemSerializer { COMPOSITE_PRODUCT }

enum class SaleResult : SalePromotionItemSerializer { LOAD_FAILED, COMPOSITE_ITEMS, RECONCILE_FAILED }

/** Analytics events of the packing screen. */
object PackingAnalyticsEvent {
    val PACKING_VIEWED = AnalyticsEvent("packing_viewed", "Transfer")
    val COUNT_UPDATED = AnalyticsEvent("packing_count_updated", "Transfer")
    val PRODUCT_ADDED = AnalyticsEvent("packing_product_added", "Transfer")
    val SEARCH_CLEARED = AnalyticsEvent("packing_search_cleared", "Transfer")
    val RECONCILE_VALUES = AnalyticsEvent("packing_reconcile_values", "Transfer")
}
