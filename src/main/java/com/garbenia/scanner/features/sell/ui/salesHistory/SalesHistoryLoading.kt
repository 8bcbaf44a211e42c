package com.garbenia.scanner.features.sell.ui.salesHistory

/** The sales history is being loaded. */
object SalesHistoryLoading : SalesHistoryPlaceholder()
