/*
 * Click handler for one tab: each call launches a coroutine in the view model's scope that saves
 * its fixed index as the stored pick-and-pack tab.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TabIndexUpdater(
    private val viewModel: PickAndPackViewModel,
    private val selectedTabIndex: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.userPreferencesRepository.updatePickAndPackSelectedTabIndex(selectedTabIndex)
        }
    }
}
