/*
 * Passes the same navigation parameters to the outlet-selection, inventory-adjustment and variant
 * view models, one after another, so all three share one entry point for the adjust-inventory
 * flow.
 */
package com.garbenia.scanner.features.inventory

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.inventory.outlet.OutletSelectionViewModel
import com.garbenia.scanner.features.inventory.variant.AdjustVariantInventoryViewModel

suspend fun adjustInventoryRootSetup(
    outletSelectionViewModel: OutletSelectionViewModel,
    navParams: AddEditNavParams,
    viewModel: AdjustInventoryViewModel,
    variantViewModel: AdjustVariantInventoryViewModel,
) {
    outletSelectionViewModel.setNavParams(navParams)
    viewModel.setNavParams(navParams)
    variantViewModel.setNavParams(navParams)
}
