/*
 * Its invoke dispatches on callbackId. Ids 0 to 2 call target as a BaseSyncStrategy callback with
 * argument, and any other id sets argument's line item count to zero through target as a
 * CountViewModel.
 */
package com.garbenia.scanner.features.count.ui.scanner

import com.garbenia.scanner.features.consignments.base.data.BaseSyncStrategy
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import java.math.BigDecimal

// Deferred callbacks, selected by callbackId.
class CountDeferredAction(
    val callbackId: Int,
    val target: Any,
    val argument: Any,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.callbackId) {
            // Ids 0, 1 and 2 behave identically, and a target or argument of the wrong type throws
            // ClassCastException.
            0 -> (target as (BaseSyncStrategy) -> Unit).invoke(argument as BaseSyncStrategy)
            1 -> (target as (BaseSyncStrategy) -> Unit).invoke(argument as BaseSyncStrategy)
            2 -> (target as (BaseSyncStrategy) -> Unit).invoke(argument as BaseSyncStrategy)
            else -> (target as CountViewModel).updateProductCount(
                argument as LocalCountLineItem,
                BigDecimal.ZERO,
                false,
                false
            )
        }
    }
}
