/*
 * Mirrors the saved sale outlet register into selectedRegister; collectLatest keeps suspending for
 * as long as the repository flow emits.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import kotlinx.coroutines.flow.collectLatest

internal class SelectedRegisterCollector(
    private val viewModel: RegisterSelectionViewModel
) {

    suspend fun collect() {
        viewModel.salePreferenceRepository.getSaleOutletRegister()
            .collectLatest { viewModel.selectedRegister.value = it }
    }
}
