/*
 * Forwards a chosen outlet to the view model as the selected item and ignores a null selection.
 */
package com.garbenia.scanner.features.inventory

import com.garbenia.scanner.features.outlets.data.local.model.Outlet

fun adjustInventoryStandardSelect(
    selectedOutlet: Outlet?,
    viewModel: AdjustInventoryViewModel,
) {
    selectedOutlet?.let {
        viewModel.setSelectedItem(it)
    }
}
