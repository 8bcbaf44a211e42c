/*
 * Record joining listId and productId with quantity, optional supplyPrice and createdAt.
 */
package app.productlist

import java.math.BigDecimal
import java.util.Date

data class ProductListItemCrossRef(
    val listId: Int,
    val productId: String,
    val quantity: BigDecimal,
    val supplyPrice: String?,
    val createdAt: Date,
)
