/*
 * Callback that launches onRemoveAllTaxesPressed in viewModelScope and returns before it
 * completes, so the call does not block.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SellScreenRemoveAllTaxes(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { receiver.onRemoveAllTaxesPressed() }
    }
}
