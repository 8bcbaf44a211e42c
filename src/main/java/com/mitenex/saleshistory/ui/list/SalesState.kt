package com.mitenex.saleshistory.ui.list

/** What the embedded sales history (the customer details panel) shows. */
sealed class SalesState

/** Nothing asked for yet. */
object Initial : SalesState()

/** The user may not view sales history, so none is fetched. */
object Idle : SalesState()

/** The first sales for the current filters are being fetched. */
object Loading : SalesState()

/** The fetch failed; a retry reloads the permissions and the sales. */
object Failed : SalesState()

/** The filters match no sales. */
object NoSales : SalesState()

/** The first sales for the current filters, newest first. */
data class SalesLoaded(val sales: List<SaleEntry>) : SalesState()
