/*
 * Adapts one String callback to Compose field events, where the index decides whether the incoming
 * value is a FocusState or new text.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

// Index 0 and 1 commit the price or discount when the field loses focus; otherwise the text is stored and forwarded.
class FieldChangeHandler(
    private val lambda: Function1<String, Unit>,
    private val receiver: Any?,
    private val index: Int,
) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any) {
        // For blur events the value sent comes from PricingFormState at that moment, not from p0.
        // Passing anything but a FocusState for these indices throws ClassCastException.
        when (index) {
            0 ->
                if (!(p0 as FocusState).isFocused) {
                    lambda(
                        (receiver as PricingFormState).calculatedPrice,
                    )
                }
            1 ->
                if (!(p0 as FocusState).isFocused) {
                    lambda(
                        (receiver as PricingFormState).calculatedDiscount,
                    )
                }
            else -> {
                (receiver as MutableState<String>).value = p0 as String
                // This runs after the MutableState write, so a read of that state inside lambda
                // already sees p0.
                lambda(
                    p0,
                )
            }
        }
    }
}
