/*
 * Hands products picked on the add-product screen to the edit-list view model, then empties the
 * add-product view model's list.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun addedProductsEffect(
    viewModel: EditListViewModel,
    addProductToListViewModel: AddProductViewModel,
    addedProducts: State<List<*>>,
) {
    if (addedProducts.value.isNotEmpty()) {
        // Snapshot the list first, so the launched coroutine keeps its items after the source list
        // is cleared below.
        val addedProducts = addedProducts.value
        with(viewModel.viewModelScope) {
            // Runs in viewModelScope, so adding continues even if this effect's own coroutine is
            // cancelled.
            launch { addProducts(addedProducts = addedProducts, viewModel) }
        }
        addProductToListViewModel.addedProducts.update { emptyList() }
    }
}
