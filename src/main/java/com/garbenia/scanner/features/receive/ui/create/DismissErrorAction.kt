/*
 * Clears a shared MutableState flag when called like a function, so Compose readers of it
 * recompose.
 */
package com.garbenia.scanner.features.receive.ui.create

import androidx.compose.runtime.MutableState

/**
 * Resets the error flag.
 */
internal class DismissErrorAction(private val showError: MutableState<Boolean>) {
    operator fun invoke() {
        showError.value = false
    }
}
