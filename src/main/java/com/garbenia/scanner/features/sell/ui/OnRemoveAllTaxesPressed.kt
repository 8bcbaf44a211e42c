/*
 * Resets all taxes on the sale, then returns the action state to Idle.
 */
package com.garbenia.scanner.features.sell.ui

import kotlinx.coroutines.flow.update

internal suspend fun SellViewModel.onRemoveAllTaxesPressed() {
    saleRepository.update(ResetTaxes)
    saleActionState.update { Idle }
}
