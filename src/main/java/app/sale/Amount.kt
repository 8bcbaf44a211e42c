/*
 * Immutable holder of one BigDecimal amount, with a hand-written toString label.
 */
package app.sale

import java.math.BigDecimal

data class Amount(
  val amount: BigDecimal,
) {
  override fun toString() = "Amount(amount=" + amount + ")"
}
