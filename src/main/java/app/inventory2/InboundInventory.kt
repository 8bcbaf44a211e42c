package app.inventory2

import app.product.model.CombinedStockOrderDetails

/**
 * __typename holds the type name that the query requests next to the fragment fields.
 */
data class InboundInventory(
  val __typename: String,
  val combinedStockOrderDetails: CombinedStockOrderDetails,
) {
  override fun toString(): String = "InboundInventory(__typename=$__typename, combinedStockOrderDetails=$combinedStockOrderDetails)"
}
