/*
 * Immutable single decimal amount, parsed and written by PriceExcludingTaxAdapter.
 */
package app.product

import java.math.BigDecimal

data class PriceExcludingTax(
  val amount: BigDecimal
)
