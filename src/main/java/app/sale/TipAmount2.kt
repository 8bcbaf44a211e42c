/*
 * Holds one BigDecimal tip amount; equality compares value and scale, so 2.5 differs from 2.50.
 */
package app.sale

import java.math.BigDecimal

data class TipAmount2(
  val amount: BigDecimal,
) {
  override fun toString(): String = "TipAmount(amount=$amount)"
}
