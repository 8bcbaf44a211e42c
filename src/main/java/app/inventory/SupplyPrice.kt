/*
 * Wraps a supply price amount as an exact BigDecimal.
 */
package app.inventory

import java.math.BigDecimal

data class SupplyPrice(

    val amount: BigDecimal,
)
