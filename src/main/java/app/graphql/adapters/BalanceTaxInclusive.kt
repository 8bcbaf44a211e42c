/*
 * Wraps one tax-inclusive balance as an exact BigDecimal amount.
 */
package app.graphql.adapters

import java.math.BigDecimal

data class BalanceTaxInclusive(
  val amountRounded: BigDecimal
)
