/*
 * Single BigDecimal wrapper; data-class equals treats 2.5 and 2.50 as different.
 */
package app.sale

import java.math.BigDecimal

data class DiscountUnit2(
  val amount: BigDecimal,
)
