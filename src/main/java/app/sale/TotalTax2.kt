/*
 * Wraps a total tax as a single BigDecimal amount.
 */
package app.sale

import java.math.BigDecimal

data class TotalTax2(
  val amount: BigDecimal,
)
