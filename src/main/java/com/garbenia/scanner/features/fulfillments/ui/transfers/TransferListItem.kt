package com.garbenia.scanner.features.fulfillments.ui.transfers

/** A transfer row's title line: the transfer's name and its list status. */
data class TransferListItem(
    val name: String,
    val status: TransferListStatus,
)
