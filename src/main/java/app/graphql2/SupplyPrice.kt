/*
 * Matches the supplyPrice { amount } selection: one BigDecimal amount, never null.
 */
package app.graphql2

import java.math.BigDecimal

data class SupplyPrice(
    val amount: BigDecimal,
)
