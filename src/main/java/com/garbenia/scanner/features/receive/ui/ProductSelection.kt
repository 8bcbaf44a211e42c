package com.garbenia.scanner.features.receive.ui

/** Whether the receive scanner screen shows the variant picker for a product. */
sealed interface ProductSelection

/** No picker is shown. */
data object NoProductSelected : ProductSelection

/** The picker is shown for [product]'s variants. */
data class ProductSelected(val product: Any) : ProductSelection
