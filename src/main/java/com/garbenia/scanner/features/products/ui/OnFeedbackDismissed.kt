/*
 * Runs the view model's onFeedbackDismissed inside a coroutine in viewModelScope, so invoke
 * returns without waiting for it.
 */
package com.garbenia.scanner.features.products.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class OnFeedbackDismissed(
    private val receiver: ProductLookupViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch {
            receiver.onFeedbackDismissed()
        }
    }
}
