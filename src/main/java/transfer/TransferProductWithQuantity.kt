/*
 * Pairs a product with a quantity, optional supply price, its id and optional creation date.
 */
package transfer

import app.product.model2.Product
import java.math.BigDecimal
import java.util.Date

data class TransferProductWithQuantity(
    val product: Product,
    val quantity: BigDecimal,
    val supplyPrice: BigDecimal?,
    val productId: String,
    val createdAt: Date?,
)
