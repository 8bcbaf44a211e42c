/*
 * Callback that launches onClearCustomerPressed in viewModelScope and returns before it finishes,
 * so the call does not block.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SellScreenClearCustomer(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        (receiver.viewModelScope).launch { receiver.onClearCustomerPressed() }
    }
}
