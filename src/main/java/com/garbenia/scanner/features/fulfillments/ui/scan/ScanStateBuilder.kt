package com.garbenia.scanner.features.fulfillments.ui.scan

import model.Fulfillment

// Maps the current [Fulfillment] and an optional [ScanError] to the
// screen's UI state. `loading = true` signals the empty placeholder
// while no fulfillment is available.
internal fun buildScanState(
    current: Fulfillment?,
    error: ScanEvent?,
): FulfillmentsScanState {
    if (current == null) {
        return FulfillmentsScanState(
            loading = true,
            lineItems = emptyList(),
            receipt = "",
            name = null,
            outletId = null,
            error = error,
        )
    }
    val sale = current.sale
    val customer = sale?.customer
    // Null name parts are skipped: "Jo" and null give "Jo", both null give "", and no customer
    // gives null.
    val name = customer?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
    // Without a sale, the receipt falls back to the literal "Order".
    return FulfillmentsScanState(
        loading = false,
        lineItems = current.lineItems,
        receipt = if (sale != null) sale.invoiceNumber else "Order",
        name = name,
        outletId = current.outletId,
        error = error,
    )
}
