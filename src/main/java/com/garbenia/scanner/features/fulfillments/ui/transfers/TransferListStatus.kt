package com.garbenia.scanner.features.fulfillments.ui.transfers

/** A transfers-list row's state: sent to the backend and open, or a local draft. */
enum class TransferListStatus {
    OPEN,
    DRAFT,
}
