/*
 * Stores the given navigation parameters in the navParams flow, replacing any earlier value.
 */
package com.garbenia.scanner.features.inventory.variant

import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import kotlinx.coroutines.flow.update

internal suspend fun AdjustVariantInventoryViewModel.applyNavParams(params: AddEditNavParams) {
    navParams.update { params }
}
