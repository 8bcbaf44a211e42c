package com.garbenia.scanner.features.lists.ui.edit

class EditListConfirmAction(
    private val viewModel: EditListViewModel,
    private val state: androidx.compose.runtime.MutableState<String>
) : () -> Unit {
    /** As the compiled-shape rename dialog builds it: the remembered text state untyped, and its lambda kind (this class has one). */
    @Suppress("UNCHECKED_CAST")
    constructor(viewModel: EditListViewModel, state: androidx.compose.runtime.MutableState<*>, kind: Int) :
        this(viewModel, state as androidx.compose.runtime.MutableState<String>)

    /**
     * The name is saved before the dialog hides; state holds the edited text.
     */
    override operator fun invoke() {
        viewModel.updateListName(state.value)
        viewModel.hideRenameDialog()
    }
}
