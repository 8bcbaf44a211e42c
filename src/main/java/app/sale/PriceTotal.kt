/*
 * Wraps a total price as a single BigDecimal amount.
 */
package app.sale

import java.math.BigDecimal

data class PriceTotal(
  val amount: BigDecimal,
)
