/*
 * Holds one exact decimal amount, kept as BigDecimal rather than floating point.
 */
package app.sale

import java.math.BigDecimal

data class DiscountUnit(
  val amount: BigDecimal,
)
