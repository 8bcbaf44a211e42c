package com.garbenia.scanner.features.inventory

import outlets.Outlet

fun adjustInventoryStandardSelect(
    selectedOutlet: Outlet?,
    viewModel: AdjustInventoryViewModel,
) {
    // A null outlet leaves the current selection as it is rather than clearing it.
    selectedOutlet?.let {
        viewModel.setSelectedItem(it)
    }
}
