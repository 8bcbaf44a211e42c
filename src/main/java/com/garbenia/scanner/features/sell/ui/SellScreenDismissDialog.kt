/*
 * Callback that launches onDismissDialog in viewModelScope and returns before that work completes.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SellScreenDismissDialog(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        (receiver.viewModelScope).launch { receiver.onDismissDialog() }
    }
}
