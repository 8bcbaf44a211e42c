/*
 * Runs a click action picked by kind: 0 launches createTransferTask in viewModelScope, 1 calls
 * confirmDeleteTransfer with ClearedState, and any other value invokes target as a Function0.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DraftDetailsClickHandler(
    private val target: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // target must have the type its kind expects, or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                val viewModel = target as DraftDetailsViewModel
                viewModel.viewModelScope.launch { createTransferTask(viewModel) }
            }
            1 -> (target as DraftDetailsViewModel).confirmDeleteTransfer(ClearedState)
            else -> (target as Function0<*>).invoke()
        }
    }
}
