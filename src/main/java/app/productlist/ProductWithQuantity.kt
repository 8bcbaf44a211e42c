/*
 * Carries a Product with its quantity, optional supplyPrice, productId and createdAt.
 */
package app.productlist

import app.product.model2.Product
import java.math.BigDecimal
import java.util.Date

data class ProductWithQuantity(
  val product: Product,
  val quantity: BigDecimal,
  val supplyPrice: String?,
  val productId: String,
  val createdAt: Date,
)
