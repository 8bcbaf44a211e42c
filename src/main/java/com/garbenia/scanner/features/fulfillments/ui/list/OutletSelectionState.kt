/*
 * Holds the chosen outlet, null when none is chosen, with the available outlets.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import outlet.Outlet

data class OutletSelectionState(
    val selectedOutlet: Outlet?,
    val outlets: List<Outlet>,
) {
    companion object {
        val Empty = OutletSelectionState(null, emptyList())
    }
}
