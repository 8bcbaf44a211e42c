/*
 * Sets the view model's isSaving flag to true, which DeleteListAction resets to false, and closes
 * the menu by clearing menuExpanded.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class ShowDeleteDialogAction(
    private val viewModel: EditListViewModel,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.isSaving.update { true }
        menuExpanded.value = false
    }
}
