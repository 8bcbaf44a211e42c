package com.garbenia.scanner.features.lists.ui.edit

class EditListConfirmAction(
    private val viewModel: EditListViewModel,
    private val state: androidx.compose.runtime.MutableState<String>
) : () -> Unit {
    /**
     * The name is saved before the dialog hides; state holds the edited text.
     */
    override operator fun invoke() {
        viewModel.updateListName(state.value)
        viewModel.hideRenameDialog()
    }
}
