/*
 * Handles the send action. It either reports success at once or marks the transfer as sent in a
 * coroutine.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ErrorLocation(
    private val state: PackingState,
    private val onSuccess: (toOutletId: String, transferId: String) -> Unit,
    private val viewModel: PackingViewModel,
    private val transferId: String,
    private val onMarkAsSent: (Any?) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // In this case onSuccess gets the view model's transferId as toOutletId and this object's
        // transferId second. Nothing is submitted.
        if (state is PackingStateAlt) {
            return onSuccess(viewModel.transferId, transferId)
        }

        // The submitting flag is set before the launch, so it is already in state while
        // markTransferAsSentCoroutine runs.
        viewModel.state.update { it.copy(isSubmitting = true) }
        viewModel.viewModelScope.launch { viewModel.markTransferAsSentCoroutine(onMarkAsSent) }
    }
}
