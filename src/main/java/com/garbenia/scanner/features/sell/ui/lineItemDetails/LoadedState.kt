package com.garbenia.scanner.features.sell.ui.lineItemDetails

/** The loaded line item details layout under the name the shared composables cast to (its line item and form). */
typealias LoadedState = Loaded
