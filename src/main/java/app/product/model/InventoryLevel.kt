/*
 * Quantity of one product at one location as an exact BigDecimal; only name may be null.
 */
package app.product.model

import java.math.BigDecimal

data class InventoryLevel(
    val name: String?,
    val productID: String,
    val locationID: String,
    val quantity: BigDecimal,
)
