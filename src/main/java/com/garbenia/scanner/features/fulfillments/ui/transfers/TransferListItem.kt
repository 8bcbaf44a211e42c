package com.garbenia.scanner.features.fulfillments.ui.transfers

/** A stock transfer as a row of a transfer list shows it: its name and status. */
data class TransferListItem(val name: String, val status: TransferListStatus)
