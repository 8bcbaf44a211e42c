package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.core.navigation.parameters.OutletFilter

/** Where the sell screen navigates next; the screen clears the event once it has acted on it. */
sealed class SellEvent {
    /** To the sales history, filtered to [outletFilter] when an outlet is stored. */
    data class ShowSalesHistory(val outletFilter: OutletFilter?) : SellEvent() {
        /** The filter under the name the cart screen reads. */
        val saleId: OutletFilter? get() = outletFilter
    }

    /** The sale was paid and uploaded: on to completing it (receipt). */
    data object SaleCompleted : SellEvent()
}

typealias SellNavEvent = SellEvent
typealias SalesHistoryNavEvent = SellEvent.ShowSalesHistory
typealias SaleCompletedNavEvent = SellEvent.SaleCompleted
