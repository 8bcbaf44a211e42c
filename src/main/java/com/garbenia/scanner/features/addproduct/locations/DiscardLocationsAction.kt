/*
 * Replaces the location rows with the outlet's stored locations.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.coroutines.flow.update

internal fun LocationViewModel.resetLocationRows(
    selected: OutletLocation,
) {
    locationRows.update { selected.locations }
}
