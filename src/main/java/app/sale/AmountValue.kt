/*
 * Value object for one BigDecimal amount; equality is scale-sensitive, so 1.0 differs from 1.00.
 */
package app.sale

import java.math.BigDecimal

data class AmountValue(
  val amount: BigDecimal,
) {
  override fun toString(): String = "Amount1(amount=$amount)"
}
