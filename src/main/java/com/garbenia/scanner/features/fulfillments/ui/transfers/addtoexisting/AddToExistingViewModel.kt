package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

/** The add-to-existing screen's view model under the name its top bar content uses. */
internal typealias AddToExistingViewModel = SelectTransferViewModel
