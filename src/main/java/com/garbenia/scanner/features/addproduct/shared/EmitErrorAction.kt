package com.garbenia.scanner.features.addproduct.shared

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal
    class EmitErrorAction(
    private val viewModel: AddEditProductViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // If this coroutine is cancelled during the delay, the error stays visible.
        delay(ERROR_DISPLAY_DURATION_MS)
        viewModel.errorState.update { null }
    }

    private companion object {
        // How long an error stays visible before it is cleared
        const val ERROR_DISPLAY_DURATION_MS = 4000L
    }
}
