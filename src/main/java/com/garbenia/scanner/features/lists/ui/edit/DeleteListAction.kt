/*
 * Resets the view model's isSaving flag to false, asks it to delete the list, then runs
 * onDeleteConfirmed, in that order.
 */
package com.garbenia.scanner.features.lists.ui.edit

import kotlinx.coroutines.flow.update

class DeleteListAction(
    private val viewModel: EditListViewModel,
    private val onDeleteConfirmed: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        viewModel.isSaving.update { false }
        viewModel.deleteList()
        onDeleteConfirmed()
    }
}
