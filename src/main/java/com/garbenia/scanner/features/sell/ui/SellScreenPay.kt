/*
 * Pay handler that acts only when the sale has a calculatedSale: it sets paymentEnabled to true
 * and then launches onPayPressed.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.sell.domain.Sale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SellScreenPay(private val receiver: SellViewModel) : () -> Unit {
    override fun invoke() {
        // saleState must hold a Sale, or the cast throws; without a calculation, the method
        // returns with nothing changed.
        if ((receiver.saleState.value as Sale).calculatedSale == null) {
            return
        }
        (receiver.paymentEnabled).update { true }
        (receiver.viewModelScope).launch { receiver.onPayPressed() }
    }
}
