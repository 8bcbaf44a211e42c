package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.compose.runtime.MutableState
import inventory.report.TabType

/**
 * With no selected product and no edits, the link is dropped and onComplete is never called.
 */
class LinkSelectionListener(
    private val state: MutableState<AddProductViewState>,
    private val viewModel: AddProductToListViewModel,
    private val onComplete: () -> Unit
) : (TabType) -> Unit {
    // The link is only applied while a product is selected or available.
    override fun invoke(link: TabType) {
        (state.value.selectedProduct
            ?: state.value.editsList.firstOrNull())?.apply {
            viewModel.setSelectedLink(link)
            onComplete()
        }
    }
}
