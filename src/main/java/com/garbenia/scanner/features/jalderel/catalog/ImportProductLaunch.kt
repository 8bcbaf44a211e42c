/*
 * Loads the currency symbol, currency name, tax rate and tax-exclusive flag from user preferences
 * into the settings flow, and then starts the product lookup for the given id.
 */
package com.garbenia.scanner.features.jalderel.catalog

internal class ImportProductLaunch(private val viewModel: JaldeRelImportViewModel, private val lspcId: String) {

    suspend fun invoke() {
        val currencyDetails = viewModel.userPreferencesRepository.getCurrencyDetails()
        // The settings are written before the lookup, and pricing calculations read
        // settingsFlow.value.
        viewModel.settingsFlow.value = viewModel.settingsFlow.value.copy(
            symbol = currencyDetails.currencySymbol,
            code = currencyDetails.currencyName,
            taxRate = viewModel.userPreferencesRepository.getTaxRate(),
            isTaxExclusive = viewModel.userPreferencesRepository.getIsTaxExclusive(),
        )
        viewModel.lspcProductLookup(lspcId)
    }
}
