package com.garbenia.scanner.features.receive.ui.create

import androidx.compose.runtime.b0_2

/**
 * Resets the error flag.
 */
internal class DismissErrorAction(private val showError: b0_2<Boolean>) {
    /**
     * Only clears the flag. SubmitReceiveAction is what raises it.
     */
    operator fun invoke() {
        showError.value = false
    }
}
