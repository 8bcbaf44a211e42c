package com.garbenia.scanner.features.fulfillments.ui.transfers

/** The statuses a transfer list row tells apart: an open transfer or a draft. */
enum class TransferListStatus { OPEN, DRAFT }
