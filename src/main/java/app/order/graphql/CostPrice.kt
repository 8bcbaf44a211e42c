/*
 * Wraps a single BigDecimal amount as a cost price value.
 */
package app.order.graphql

import java.math.BigDecimal

data class CostPrice(
    val amount: BigDecimal,
)
