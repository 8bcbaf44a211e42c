/*
 * Holds one product line of a stock transfer: a product ID, a BigDecimal quantity and a cost price
 * that must be present. Outside code can only call the three-argument constructor, which supplies
 * the other two fields itself.
 */
package api.schema

import com.apollographql.apollo.api.Optional
import java.math.BigDecimal

@Suppress("SpellCheckingInspection")
data class CreateStockTransferLineItemData private constructor(
  val productId: String,
  val quantity: BigDecimal,
  val costPrice: Optional.Present<BigDecimal>,
  val receivedQuantity: Optional<*>,
  val customFields: Optional<*>
) {
  // receivedQuantity and customFields are always absent
  constructor(
    productId: String,
    quantity: BigDecimal,
    costPrice: Optional.Present<BigDecimal>
  ) : this(productId, quantity, costPrice, l2.N_2.f, l2.N_2.f)
}
