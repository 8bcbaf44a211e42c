/*
 * When invoked, launches NewListCreation for the given name in the view model's scope, usable as a
 * plain callback.
 */
package com.garbenia.scanner.features.lists.ui.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CreateListAction(
    private val viewModel: ListsViewModel,
    private val listName: String,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            NewListCreation(listName, viewModel)()
        }
    }
}
