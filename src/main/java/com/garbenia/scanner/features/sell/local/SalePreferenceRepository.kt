package com.garbenia.scanner.features.sell.local

import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class SalePreferenceRepository(
    val userPreferencesRepository: UserPreferencesRepository,
) {
    /**
     * Emits a showVat and tax pair only after both flows have emitted once, then again whenever
     * either emits.
     */
    fun getSaleOutletRegister() =
        combine(
            userPreferencesRepository.dataStore.data.map { it.showVat },
            userPreferencesRepository.taxFlow,
        ) { showVat, tax -> showVat to tax }
}
