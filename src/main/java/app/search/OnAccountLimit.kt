/*
 * Wraps a customer's on-account limit amount as an exact BigDecimal value.
 */
package app.search

import java.math.BigDecimal

data class OnAccountLimit(
    val amount: BigDecimal
)
