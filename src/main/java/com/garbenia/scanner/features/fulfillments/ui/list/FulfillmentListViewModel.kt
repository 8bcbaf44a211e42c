package com.garbenia.scanner.features.fulfillments.ui.list

/** The fulfilments list's view model under the name its outlet menu takes it by. */
internal typealias FulfillmentListViewModel = FulfillmentsListViewModel
