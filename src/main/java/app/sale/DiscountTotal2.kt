/*
 * Wraps one BigDecimal; equality is scale-sensitive, so 1.0 ≠ 1.00.
 */
package app.sale

import java.math.BigDecimal

data class DiscountTotal2(
  val amount: BigDecimal,
)
