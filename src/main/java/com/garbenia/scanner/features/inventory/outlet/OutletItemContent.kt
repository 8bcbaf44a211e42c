package com.garbenia.scanner.features.inventory.outlet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletSelectionComposables
import com.garbenia.scanner.features.outlets.data.local.model.Outlet

/**
 * Adds one row per outlet; selecting a row reports the outlet together with the current [state].
 */
internal fun LazyListScope.outletItems(
    items: List<Outlet>,
    onOutletSelected: (OutletRecord, Outlet) -> Unit,
    state: OutletRecord,
) {
    // The outlet row is built by OutletSelectionComposables.OutletItem, which passes the outlet
    // back to the selection callback.
    items(items) { outlet ->
        OutletSelectionComposables.OutletItem(outlet) {
            // This reports the state that was passed in when the rows were added, not a value read
            // again at click time.
            onOutletSelected(state, it)
        }
    }
}
