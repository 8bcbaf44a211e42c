/*
 * Carries a sale's total quantity and total text as the enabled SaleLine variant, printed as
 * Enabled(...).
 */
package com.garbenia.scanner.features.sell.ui

import java.math.BigDecimal

data class EnabledState(override val totalQuantity: BigDecimal, override val saleTotal: String) : SaleLine() {

  override fun toString(): String = "Enabled(totalQuantity=$totalQuantity, saleTotal=$saleTotal)"
}
