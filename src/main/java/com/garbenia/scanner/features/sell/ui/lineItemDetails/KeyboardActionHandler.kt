/*
 * Handles the keyboard action of the price or discount field. It sends the form's current
 * calculated price (index 0) or discount (any other index) to the callback, then hides the soft
 * keyboard.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val lambda: Function1<String, Unit>,
    private val receiver: PricingFormState,
    private val keyboardController: SoftwareKeyboardController?,
    private val index: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p0: KeyboardActionScope) {
        when (index) {
            0 -> {
                lambda(
                    receiver.calculatedPrice,
                )
                // Hiding happens only after the callback returns. A null controller just skips it.
                keyboardController?.hide()
            }
            else -> {
                lambda(
                    receiver.calculatedDiscount,
                )
                keyboardController?.hide()
            }
        }
    }
}
