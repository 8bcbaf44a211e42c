package com.garbenia.scanner.features.receive.ui

import androidx.compose.runtime.mutableStateOf

data class Count(
    val receivingFragment: ReceiveOrder,
    val lineItems: List<LocalCountLineItem>,
    val isJustReceive: Boolean,
    /** The picker the receive scanner shows over the count; none by default. */
    val productSelection: ProductSelection = NoProductSelected,
) : ReceiveStateMarker() {
    /**
     * Seeded from the order's summary. Compose recomposes readers when it is reassigned.
     */
    val countState = mutableStateOf<ItemListState>(receivingFragment.getSummary())

    /** Where the receiving screen goes next. */
    sealed class NavigationEvent {
        /** Open the scanner. */
        object StartScan : NavigationEvent()

        /** The order was received: its number and whether it was a purchase order. */
        data class Complete(val orderNumber: String, val isPurchaseOrder: Boolean) : NavigationEvent()
    }
}
