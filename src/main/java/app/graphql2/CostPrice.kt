/*
 * Matches the costPrice { amount } selection: one BigDecimal amount.
 */
package app.graphql2

import java.math.BigDecimal

data class CostPrice(
    val amount: BigDecimal,
)
