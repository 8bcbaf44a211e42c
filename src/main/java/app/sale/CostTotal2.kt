/*
 * Holds one BigDecimal amount; toString labels it CostTotal, not CostTotal2.
 */
package app.sale

import java.math.BigDecimal

public data class CostTotal2(
  public val amount: BigDecimal
) {
  override fun toString(): String = "CostTotal(amount=" + amount + ")"
}
