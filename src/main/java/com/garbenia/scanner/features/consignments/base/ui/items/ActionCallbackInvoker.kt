/*
 * Wraps a no-argument callback as a one-argument function, so it can be passed where a state or a
 * picked value is delivered. The kind set at construction decides how that argument is checked
 * before the callback runs.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.receive.ui.Complete
import com.garbenia.scanner.features.receive.ui.ReceiveOperationState

// kind 0 reacts to a one-shot receive state, any other kind to a picked customer
class ActionCallbackInvoker(
    val callback: () -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                val consumed = (state as OneShotValue<*>).take() as ReceiveOperationState?
                if (consumed is Complete) callback()
            }
            else -> {
                // The cast result is unused. The cast only makes any argument that is not a
                // Customer throw before the callback runs.
                state as Customer
                callback()
            }
        }
    }
}
