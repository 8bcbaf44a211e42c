package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

// The edit screen's search results in the compiled shape their list builder (DispatchLambda kind 11) uses:
// items(results) { … } as key-less, one content type. (The rows, …Default4, wait on the row contents.)

/** Every line item result has the same (null) content type. */
typealias LineItemSearchItemsDefault1 = LineItemProductSearchContentType

/** The content type of the line item result at an index. */
typealias LineItemSearchItemsDefault3 = LineItemProductSearchItemContent

/** Every catalog result has the same (null) content type. */
typealias CatalogSearchItemsDefault1 = CatalogProductSearchContentType

/** The content type of the catalog result at an index. */
typealias CatalogSearchItemsDefault3 = CatalogProductSearchItemContent
