/*
 * Maps an integer action code to a packing view model call, so one invokable class can stand in
 * for several no-argument packing callbacks; codes outside 0 to 5 fall back to clearing the
 * dialog.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PackingActions(
    private val viewModel: PackingViewModel,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> viewModel.viewModelScope.launch { viewModel.onDone() }
            // The dialog is cleared at once, before reconciliation starts in the view model scope,
            // so it is already gone while the suspend work runs.
            1 -> {
                viewModel.clearDialog()
                viewModel.viewModelScope.launch { viewModel.reconcileValues() }
            }

            2 -> viewModel.uiEvents.update {
                it.copy(addProductDialogState = AddProductDialogClosed)
            }

            3 -> viewModel.setDialogShown(false)
            4 -> viewModel.clearDialog()
            5 -> {
                viewModel.summaryState.update {
                    it.copy(dialogState = TransferDialogType.NONE)
                }
            }

            else -> viewModel.clearDialog()
        }
    }
}
