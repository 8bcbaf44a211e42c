/*
 * Removes the tax with the given rate id, then sets the action state to Idle.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

internal suspend fun SellViewModel.onRemoveTaxPressed(rateId: String) {
    saleRepository.update(RemoveTax(rateId))
    saleActionState.update { Idle }
}
