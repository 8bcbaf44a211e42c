/*
 * Immutable single decimal amount, parsed and written by PriceIncludingTaxAdapter.
 */
package app.product

import java.math.BigDecimal

data class PriceIncludingTax(
  val amount: BigDecimal
)
