/*
 * A zero-argument function whose behaviour depends on kind. With kind 0 it treats source as the
 * finish view model, launches an immediate sync of its counts and returns Unit before that sync
 * ends. With any other kind it treats source as a Compose State and returns whether its value is
 * an IdleState.
 */
package com.garbenia.scanner.features.count.ui.finish

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.IdleState
import kotlinx.coroutines.launch

class ViewModelActionLambda(val source: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val viewModel = source as InventoryCountFinishedViewModel
                // The coroutine belongs to viewModelScope and is cancelled with the view model.
                // uiState shows Done while the sync call suspends.
                viewModel.viewModelScope.launch {
                    do {
                        val stateValue = viewModel.uiState.value
                    } while (!viewModel.uiState.compareAndSet(
                            stateValue,
                            FinishStateVariant.Done,
                        )
                    )
                    // A true result moves the screen to UploadComplete with the uploadState the
                    // loader stored, and a false result moves it to Loading. consignmentId must be
                    // non-null here.
                    if (viewModel.consignmentItemsRepository.syncProductCountsImmediately(viewModel.consignmentId!!)) {
                        do {
                            val stateValue = viewModel.uiState.value
                        } while (!viewModel.uiState.compareAndSet(
                                stateValue,
                                FinishStateVariant.UploadComplete(viewModel.uploadState.value),
                            )
                        )
                    } else {
                        do {
                            val stateValue = viewModel.uiState.value
                        } while (!viewModel.uiState.compareAndSet(
                                stateValue,
                                FinishStateVariant.Loading,
                            )
                        )
                    }
                }
                Unit
            }

            else -> (source as State<*>).value is IdleState
        }
    }
}
