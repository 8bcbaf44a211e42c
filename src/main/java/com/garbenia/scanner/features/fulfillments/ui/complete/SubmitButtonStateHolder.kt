package com.garbenia.scanner.features.fulfillments.ui.complete

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import submitstate.Loading
import submitstate.SubmitState
import submitstate.SubmitStatus

/**
 * Holds the state of a submit button and runs its action in the given scope.
 */
class SubmitButtonStateHolder(
    val action: suspend () -> SubmitState,
    val coroutineScope: CoroutineScope
) {

    /**
     * Starts Idle, so no dialog or loading indicator shows before the first action.
     */
    private val mutableState = MutableStateFlow<SubmitState>(SubmitStatus.Idle)

    val state: StateFlow<SubmitState> = mutableState

    fun executeAction() {
        // Set before launching, so collectors see Loading before the action runs. The action's
        // result then overwrites any reset made while it was running.
        mutableState.update { Loading }
        coroutineScope.launch {
            mutableState.value = action()
        }
    }

    /** The overview's and the complete step's buttons call the action under this name. */
    fun submit() = executeAction()

    fun reset() {
        mutableState.update { SubmitStatus.Idle }
    }

}
