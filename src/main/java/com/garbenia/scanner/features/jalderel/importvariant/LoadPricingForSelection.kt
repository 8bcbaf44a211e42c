/*
 * Copies the currency symbol, currency name, tax rate and tax-exclusive flag from user preferences
 * into settingsFlow, then calls loadLspcVariantFamily for the given id.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import jalderel.form.CurrencyInfo
import com.garbenia.scanner.core.shared.util.OneShotValue
import kotlinx.coroutines.flow.update

 /** Loads currency settings and variant family info. */
internal suspend fun JaldeRelImportVariantViewModel.loadPricingForSelection(lspcId: String) {
    val cId = userPreferencesRepository.getCurrencyDetails()
    settingsFlow.update {
        CurrencyInfo.create(
            cId.currencySymbol, cId.currencyName,
            userPreferencesRepository.getTaxRate(), userPreferencesRepository.getIsTaxExclusive(),
        )
    }
    loadLspcVariantFamily(lspcId)
    // Queued last, so the loaded event follows both the settings update and the family load.
    pendingEvents.i(OneShotValue(loadedEventValue))
}
