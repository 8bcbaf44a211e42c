/*
 * Holds one BigDecimal amount, printed by toString under the Total label.
 */
package app.sale

import java.math.BigDecimal

data class Total(
  val amount: BigDecimal,
) {
  override fun toString() = "Total(amount=" + amount + ")"
}
