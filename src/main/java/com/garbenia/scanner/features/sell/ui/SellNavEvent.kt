package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.core.navigation.parameters.OutletFilter

/** Where the sell screen navigates next; the screen clears the event once it has acted on it. */
sealed class SellNavEvent

/** To the sales history, filtered to [outletFilter] when an outlet is stored. */
data class SalesHistoryNavEvent(val outletFilter: OutletFilter?) : SellNavEvent()

/** The sale was paid and uploaded: on to completing it (receipt). */
data object SaleCompletedNavEvent : SellNavEvent()
