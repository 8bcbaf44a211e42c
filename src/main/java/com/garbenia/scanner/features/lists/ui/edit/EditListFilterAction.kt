package com.garbenia.scanner.features.lists.ui.edit

import kotlinx.coroutines.flow.update

class EditListFilterAction(private val viewModel: EditListViewModel, private val state: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    override operator fun invoke(filter: String) {
        // The field always shows what was typed, including an empty string.
        state.value = filter
        // Cleared too, so the same text typed again after clearing counts as a change.
        viewModel.filter.update { filter }
        // An empty filter resets the results instead of starting a search
        if (filter.isEmpty()) {
            viewModel.searchResults.update { SearchResults.EMPTY }
        }
    }
}
