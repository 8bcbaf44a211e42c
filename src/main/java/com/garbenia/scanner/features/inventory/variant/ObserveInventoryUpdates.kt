/*
 * Collects non-null inventory updates for as long as the calling coroutine runs and applies each
 * one; collectLatest cancels an apply still in progress when a newer update arrives.
 */
package com.garbenia.scanner.features.inventory.variant

import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun AdjustVariantInventoryViewModel.observeInventoryUpdates(
    inventoryUpdateRepository: InventoryDataStore,
) {
    inventoryUpdates
        .filterNotNull()
        .collectLatest { update ->
            applyInventoryUpdate(update, inventoryUpdateRepository)
        }
}
