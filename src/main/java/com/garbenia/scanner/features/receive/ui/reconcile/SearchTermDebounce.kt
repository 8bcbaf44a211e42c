/*
 * Passes the search term to the view model after a short pause.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun debounceSearchTerm(viewModel: AddSkuToProductViewModel, searchTerm: MutableState<String>) {
    // Wait for typing to settle before searching
    delay(300)
    // The term is read after the delay, so the text typed during the pause is what gets sent.
    val term = searchTerm.value
    viewModel.onSearchTermUpdated(term)
}
