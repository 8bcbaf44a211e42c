package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.account.data.PreferenceKeys
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class SalePreferenceRepository(
    val userPreferencesRepository: UserPreferencesRepository,
) {
    /**
     * Emits the selected selling outlet and register once both flows have emitted, then again
     * whenever either emits; null while either is not stored.
     */
    fun getSaleOutletRegister() =
        combine(
            userPreferencesRepository.dataStore.data.map { it[PreferenceKeys.selectedSellingOutlet] },
            userPreferencesRepository.dataStore.data.map { it[PreferenceKeys.selectedRegister] },
        ) { outletId, registerId -> saleOutletRegister(outletId, registerId) }
}
