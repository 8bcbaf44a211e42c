package com.garbenia.scanner.features.fulfillments.ui.transfers.list

/** The create-from-list screen's "transfer created" event (its view model emits the draft's Completed state). */
typealias StockTransferCreated = com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.Completed
