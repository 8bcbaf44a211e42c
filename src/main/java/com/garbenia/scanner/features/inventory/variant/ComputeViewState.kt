/*
 * Maps the selected outlet, the loaded variants and the navigation parameters to a loading or
 * loaded view state, and starts a variant fetch as a side effect when one is needed.
 */
package com.garbenia.scanner.features.inventory.variant

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

internal fun AdjustVariantInventoryViewModel.computeViewState(
    selectedOutlet: Outlet?,
    variants: ImmutableList<VariantProductInformation>,
    navParams: AddEditNavParams?,
): AdjustVariantInventoryViewState {
    // Without an outlet there is nothing to look up stock against, so loading is shown whatever
    // the other inputs are.
    if (selectedOutlet == null) {
        return ViewStateLoading
    }
    if (variants.isEmpty()) {
        when (navParams) {
            is AddEditNavParams.Edit.Variant -> {
                // The fetch runs in viewModelScope and returns nothing here; each call made while
                // variants are empty and the params are Edit.Variant launches another fetch.
                viewModelScope.launch {
                    fetchVariantProduct(
                        parentId = navParams.productId,
                        selectedVariantId = navParams.selectedVariantId,
                        entryType = navParams.entryType,
                        outlet = selectedOutlet,
                    )
                }
                return ViewStateLoading
            }

            else -> {
                return ViewStateLoading
            }
        }
    } else {
        return ViewStateLoaded
    }
}
