package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

/** The draft's "sent" state under the name the draft screen's redirect handler checks for. */
typealias CompletedRedirect = Completed
