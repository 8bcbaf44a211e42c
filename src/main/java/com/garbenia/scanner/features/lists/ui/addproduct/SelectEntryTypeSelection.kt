package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.runtime.MutableState

/**
 * SelectEntryTypeAction as the compiled product card builds it for its entry-type row (kind 1): a chosen entry
 * type selects the product and is kept in the card's state.
 */
fun SelectEntryTypeAction(
    viewModel: AddProductViewModel?,
    product: LightBoxProductWithQuantity,
    state: MutableState<*>?,
    kind: Int,
): (Any?) -> Unit = { entryType ->
    viewModel?.selectProduct(product)
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Any?>?)?.value = entryType
}
