/*
 * Carries a sale's total quantity and total text as the disabled SaleLine variant, printed as
 * Disabled(...).
 */
package com.garbenia.scanner.features.sell.ui

import java.math.BigDecimal

data class DisabledState(override val totalQuantity: BigDecimal, override val saleTotal: String) : SaleLine() {

  override fun toString(): String = "Disabled(totalQuantity=$totalQuantity, saleTotal=$saleTotal)"
}
