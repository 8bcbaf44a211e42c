/*
 * Wraps one BigDecimal amount; toString prints it as CashDiscount, without the 3.
 */
package app.sale

import java.math.BigDecimal

data class CashDiscount3(val amount: BigDecimal) {
  override fun toString(): String = "CashDiscount(amount=$amount)"
}
