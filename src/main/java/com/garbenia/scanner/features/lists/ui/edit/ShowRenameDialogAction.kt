/*
 * Sets isRenameDialogVisible to true, which EditListConfirmAction later clears through
 * hideRenameDialog, and closes the menu by clearing menuExpanded.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class ShowRenameDialogAction(
    private val viewModel: EditListViewModel,
    private val menuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.isRenameDialogVisible.update { true }
        menuExpanded.value = false
    }
}
