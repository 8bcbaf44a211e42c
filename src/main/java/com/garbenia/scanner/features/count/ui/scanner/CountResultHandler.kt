/*
 * Handles a result value by callbackId. Id 0 takes a OneShotValue, and when take() yields a
 * CompleteState and target holds a consignment, it passes that consignment's id to the String
 * callback in argument. Any other id sets argument's line item to the received BigDecimal through
 * target as a CountViewModel.
 */
package com.garbenia.scanner.features.count.ui.scanner

import androidx.compose.runtime.MutableState
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import inventory.count.UioInventoryCountConsignment
import java.math.BigDecimal

// Result callbacks, selected by callbackId.
class CountResultHandler(
    val callbackId: Int,
    val target: Any,
    val argument: Any,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (this.callbackId) {
            0 -> {
                val oneShot = value as OneShotValue<*>

                // take() is called once per invocation, and any result other than a CompleteState,
                // including null, is ignored.
                when (oneShot.take()) {
                    is CompleteState -> {
                        val consignment =
                            (target as MutableState<UioInventoryCountConsignment?>).value
                        if (consignment != null) {
                            (argument as (String) -> Unit).invoke(consignment.id)
                        }
                    }

                    else -> Unit
                }
            }

            else -> {
                val newCount = value as BigDecimal
                (target as CountViewModel).updateProductCount(
                    argument as LocalCountLineItem,
                    newCount,
                    false,
                    false
                )
            }
        }
    }
}
