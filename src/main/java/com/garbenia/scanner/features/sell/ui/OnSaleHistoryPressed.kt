/*
 * Navigates to sales history, filtered by the stored outlet; with no stored outlet id the filter
 * is null.
 */
package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.core.navigation.parameters.OutletFilter
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun SellViewModel.onSaleHistoryPressed() {
    val outletId = userPreferencesRepository.outletId.firstOrNull()
    val filter = outletId?.let {
        val outlet = outletsRepository.getAuthorizedOutletForId(it)
        // If no authorized outlet is found, the filter still uses the id, with an empty name.
        OutletFilter(outletId, outlet?.name ?: "")
    }
    selectedSale.emit(SalesHistoryNavEvent(filter))
}
