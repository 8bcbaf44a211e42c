package com.garbenia.scanner.features.lists.ui.list

import androidx.compose.runtime.State as Q0
import com.garbenia.scanner.core.shared.util.OneShotValue

internal class ListSelectionEffect(
    private val onListSelected: (Int) -> Unit,
    private val navigationEvent: Q0<OneShotValue<NavigateToNewList>?>,
) {
    // Consumes the pending navigation event, if any, and opens the new list.
    operator fun invoke() {
        // A null event and a null result from take() both do nothing, so only a NavigateToNewList
        // opens a list.
        when (val navigation = navigationEvent.value?.take()) {
            null -> Unit
            is NavigateToNewList -> onListSelected(navigation.listId)
        }
    }
}
