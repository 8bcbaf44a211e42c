/*
 * Fills the form's title with a number the repository generates, using the form's reference number
 * as the outlet key. The work runs in the view model's scope, and the title stays unchanged when
 * the result is null or the call fails.
 */
package com.garbenia.scanner.features.receive.ui.create

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.logException
import kotlinx.coroutines.launch

internal class GenerateOrderNumberAction(private val viewModel: CreateReceiveInventoryViewModel) {
    operator fun invoke() {
        // Does nothing unless the form has loaded and a non-blank reference number is set.
        val currentState = viewModel.uiState.value as? FormState ?: return
        val outletId =
            currentState.referenceNumber.value.ifBlank { null } ?: return

        viewModel.viewModelScope.launch {
            try {
                val title = viewModel.receiveInventoryRepository.generatePurchaseOrderNumber(outletId)
                title?.let {
                    currentState.title.value = it
                    // Revalidates after the title changes, as FormFieldUpdater.onTitleChanged
                    // does.
                    currentState.isValid()
                }
            } catch (e: Exception) {
                logException(viewModel.scopeHelper.value, e)
            }
        }
    }
}
