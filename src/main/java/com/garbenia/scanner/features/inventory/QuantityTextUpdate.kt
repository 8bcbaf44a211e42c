/*
 * Writes a quantity into a text state, formatting nonzero values and leaving the field empty for
 * any zero, including 0.00.
 */
package com.garbenia.scanner.features.inventory

import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import java.text.NumberFormat

fun updateQuantityText(
    quantity: BigDecimal,
    numberFormatter: NumberFormat,
    textValue: MutableState<String>,
) {
    val text = if (quantity.signum() == 0) "" else numberFormatter.format(quantity)
    textValue.value = text
}
