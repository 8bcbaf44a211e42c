/*
 * Wraps one tax-inclusive price total as an exact BigDecimal amount.
 */
package app.graphql.adapters

import java.math.BigDecimal

data class PriceTotalTaxInclusive(
  val amountRounded: BigDecimal
)
