/*
 * Drives the quantity text field of a transfer screen: two instances with different kinds share
 * one MutableState text and one TransferActionHandler. A focus change on an empty field resets it
 * to one and reports one. A text change stores the raw text and reports a parsed, range-checked
 * quantity.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.garbenia.scanner.core.shared.util.toPlainAmount
import java.math.BigDecimal

/**
 * Kind 0 handles focus changes of the quantity field, any other kind handles text changes.
 */
class QuantityFieldHandler(
  private val onQuantityChanged: TransferActionHandler,
  private val quantityText: MutableState<String>,
  private val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(o: Any?) {
    when (kind) {
      0 -> {
        o as FocusState
        // An empty field falls back to a quantity of one
        if (quantityText.value.length == 0) {
          val quantity = BigDecimal.ONE
          onQuantityChanged.invoke(quantity)
          quantityText.value = quantity.toPlainAmount()
        }
      }

      else -> {
        o as String
        // The raw text is stored before validation, so the field keeps what was typed even when a
        // fallback of one is reported.
        quantityText.value = o
        // Clearing the field reports nothing; one is reported only on the next focus change.
        if (quantityText.value.length > 0) {
          var quantity: BigDecimal
          try {
            quantity = BigDecimal(quantityText.value)
            // Values below DEFAULT_QUANTITY or above MAX_QUANTITY fall back to one, as does
            // unparseable text such as "1.2.3".
            if (quantity.compareTo(DEFAULT_QUANTITY) < 0 || quantity.compareTo(MAX_QUANTITY) > 0) {
              quantity = BigDecimal.ONE
            }
          } catch (e: NumberFormatException) {
            quantity = BigDecimal.ONE
          }
          onQuantityChanged.invoke(quantity)
        }
      }
    }
  }
}
