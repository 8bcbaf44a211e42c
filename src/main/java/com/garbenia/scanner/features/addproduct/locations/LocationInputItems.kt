package com.garbenia.scanner.features.addproduct.locations

// The bottom input's value rows in the compiled shape their list builder (DispatchLambda kind 2) uses:
// itemsIndexed(values) { … } as key-less, no content type, a row per value.

/** No content type for any value row. */
typealias LocationInputItemsIndexedDefault2 = ItemsIndexedLambda2

/** The value row at an index: its highlighted text; a tap assigns the value and hides the keyboard. */
typealias LocationInputItemsIndexedDefault3 = ItemsIndexedContent3
