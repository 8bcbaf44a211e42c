/*
 * Holds one BigDecimal amount, printed by toString under the TotalLoyalty label.
 */
package app.sale

import java.math.BigDecimal

data class TotalLoyalty(
  val amount: BigDecimal,
) {
  override fun toString() = "TotalLoyalty(amount=" + amount + ")"
}
