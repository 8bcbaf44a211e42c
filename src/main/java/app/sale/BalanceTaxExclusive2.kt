/*
 * Wraps one BigDecimal amount; toString prints the name without the trailing 2.
 */
package app.sale

import java.math.BigDecimal

data class BalanceTaxExclusive2(val amount: BigDecimal) {
  override fun toString(): String = "BalanceTaxExclusive(amount=$amount)"
}
