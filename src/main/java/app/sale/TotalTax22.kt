/*
 * Wraps one BigDecimal amount; toString prints the name as TotalTax2, not TotalTax22.
 */
package app.sale

import java.math.BigDecimal

data class TotalTax22(val amount: BigDecimal) {
  override fun toString(): String = "TotalTax2(amount=$amount)"
}
