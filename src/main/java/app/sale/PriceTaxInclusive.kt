/*
 * Wraps a tax-inclusive price as a single BigDecimal amount.
 */
package app.sale

import java.math.BigDecimal

data class PriceTaxInclusive(
  val amount: BigDecimal,
)
