package com.garbenia.scanner.features.sell.ui.salesHistory

/** What the sales history screen shows: Loading until the context is built, then [Loaded]. */
sealed class SalesHistoryState {
    data object Loading : SalesHistoryState()
}
