package com.garbenia.scanner.features.addproduct.locations

import kotlinx.coroutines.flow.update

internal suspend fun LocationViewModel.updateSubLevelsForOutlet(
    selectedOutlet: OutletLocation,
) {
    // Sub-levels are reloaded on every retry of the state update.
    subLevelsByLocation.update { loadSubLevels(selectedOutlet) }
    // Rows are replaced with the outlet's stored locations, dropping any rows edited before.
    locationRows.update { selectedOutlet.locations }
}
