/*
 * Callback that takes a string and launches onRemoveTaxPressed with it in viewModelScope, without
 * waiting for the result.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SellScreenRemoveTax(private val receiver: SellViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.viewModelScope.launch { receiver.onRemoveTaxPressed(p0) }
    }
}
