package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

/** The transfer chosen to add a list's products to. */
data class TransferSelected(val args: TransferArgs)
