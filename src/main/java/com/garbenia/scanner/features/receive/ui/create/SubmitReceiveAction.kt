/*
 * Validates the create-order form, then in the view model's scope creates the receive inventory,
 * syncs the resulting consignment, records an analytics event and hands the consignment to
 * CreateActionHandler. Validation failures return quietly. A null id or any exception clears the
 * loading flag and raises the error flag, and isLoading prevents overlapping submissions.
 */
package com.garbenia.scanner.features.receive.ui.create

import app.analytics.AnalyticsLogger
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.features.consignments.base.data.syncConsignment
import app.analytics.events.OrderEvents
import kotlinx.coroutines.launch

/**
 * Handles the submission of the create-order form.
 */
internal class SubmitReceiveAction(
    private val viewModel: CreateReceiveInventoryViewModel,
    private val onSuccess: (Any?) -> Unit, // handed the created order's id (CreateActionHandler)
    private val navigator: SoftwareKeyboardController,
    private val showError: MutableState<Boolean>,
) {
    operator fun invoke() {
        val handleCreateAction = CreateActionHandler(onSuccess, navigator)
        // Only a failure that should be reported raises the error flag
        val onFailure: (Boolean) -> Unit = { shouldShowError ->
            if (shouldShowError) {
                showError.value = true
            }
        }
        val currentState = viewModel.uiState.value as? FormState ?: run {
            onFailure(false)
            return
        }

        // A blank reference number sets isSaving, which then blocks submission below; a non-blank
        // one clears it.
        currentState.isSaving.value = currentState.referenceNumber.value.isBlank()

        val isLoading = currentState.isSaving.value
        if (!currentState.isValid() || isLoading) {
            onFailure(false)
            return
        }

        viewModel.viewModelScope.launch {
            // The state is read again inside the coroutine, since uiState may have been replaced
            // after the launch.
            val formState = viewModel.uiState.value as? FormState ?: return@launch
            // Skips if a submission is already running. The flag stays true until a failure, and
            // on success it is never reset.
            if (formState.isLoading.value) return@launch
            formState.isLoading.value = true
            try {
                // The arguments are passed by position, so their order must match the repository's
                // parameter order.
                val purchaseOrderId = viewModel.receiveInventoryRepository.createReceiveInventory(
                    formState.searchQuery.value,
                    formState.referenceNumber.value,
                    formState.note.value,
                    formState.selectedSupplier.value,
                    formState.title.value,
                    formState.notes.value,
                )
                if (purchaseOrderId != null) {
                    val purchaseOrder = viewModel.consignmentsRepository.syncConsignment(purchaseOrderId)

                    AnalyticsLogger.track(viewModel.analytics, OrderEvents.createdOrder)

                    handleCreateAction(purchaseOrder)
                    return@launch
                }
            } catch (e: Exception) {
                viewModel.scopeHelper.value.severe("Rowan ${e.message}, ${e.cause}")
                logException(viewModel.scopeHelper.value, e)
            }
            // Reached after a null id or a caught exception, and both are reported as errors.
            formState.isLoading.value = false
            onFailure(true)
        }
    }
}
