package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

data class FulfillmentsScanState(
    val loading: Boolean,
    val lineItems: List<LocalCountLineItem>,
    val receipt: String,
    val name: String?,
    val outletId: String?,
    val error: ScanEvent?
) {
    /** The scan screen's heading: the receipt (the order's number). */
    val title: String get() = receipt

    /** The line under the heading: the order's name, when it has one. */
    val subtitle: String? get() = name

    /** The lines to pick. */
    val items: List<LocalCountLineItem> get() = lineItems

    companion object {
        /**
         * Initial value before data arrives: loading is true, with no line items, receipt, outlet
         * or error.
         */
        val Empty = FulfillmentsScanState(
            loading = true,
            lineItems = listOf(),
            receipt = "",
            name = "",
            error = null,
            outletId = null
        )
    }
}
