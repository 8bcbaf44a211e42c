/*
 * A supply price that holds its amount as an exact decimal.
 */
package app.product.model

import java.math.BigDecimal

data class SupplyPrice(
    val amount: BigDecimal,
)
