/*
 * Chooses the inventory form state from the selected outlet and the current adjustable product: a
 * Loaded record when both are present, otherwise an empty form, and for a standard-product edit
 * that still needs its product it starts a background load.
 */
package com.garbenia.scanner.features.inventory

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.inventory.data.InventoryFormEmpty
import com.garbenia.scanner.features.inventory.data.InventoryRecord
import com.garbenia.scanner.features.inventory.data.Loaded
import kotlinx.coroutines.launch
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

fun AdjustInventoryViewModel.buildFormState(
    outlet: Outlet?,
    adjustable: AdjustableProduct,
    params: AddEditNavParams,
): InventoryRecord = if (outlet != null) {
    val productInfo = adjustable.productInfo
    if (productInfo != null) {
        Loaded(outlet, productInfo, adjustable.adjustment)
    } else {
        // The load finishes later in viewModelScope, so this call still returns
        // InventoryFormEmpty.
        if (params is AddEditNavParams.Edit.Standard && adjustable.shouldLoadProduct) {
            val id: String = params.productId
            viewModelScope.launch {
                loadStandardProduct(id, outlet)
            }
        }
        InventoryFormEmpty
    }
} else {
    InventoryFormEmpty
}
