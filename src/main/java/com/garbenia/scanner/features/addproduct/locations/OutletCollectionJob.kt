/*
 * Rebuilds the sub-levels and rows for each non-null outlet. collectLatest cancels an unfinished
 * rebuild once a newer outlet arrives.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun LocationViewModel.collectOutletSelections() {
    outletState.filterNotNull()
        .collectLatest { selectedOutlet ->
            updateSubLevelsForOutlet(selectedOutlet)
        }
}
