/*
 * Extension on the view model that folds one incoming inventory update into the adjustments list
 * and then resets the data store's selection flow to null.
 */
package com.garbenia.scanner.features.inventory.variant

import com.garbenia.scanner.features.inventory.data.InventoryDataStore
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update

internal suspend fun AdjustVariantInventoryViewModel.applyInventoryUpdate(
    update: InventoryUpdate,
    inventoryUpdateRepository: InventoryDataStore,
) {
    // Replace any pending adjustment matching this update, then clear the repository's pending value.
    adjustmentsState.update {
        it.toMutableList().apply {
            // Removal runs before the add, so after this block the list holds the new update and
            // none of the entries the matcher accepted.
            removeIf { item -> VariantIdMatcher(update)(item) }
            add(update)
        }.toImmutableList()
    }
    inventoryUpdateRepository.selection.update { null }
}
