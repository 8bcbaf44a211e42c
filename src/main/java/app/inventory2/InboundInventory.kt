package app.inventory2

import app.product.model.CombinedStockOrderDetails

/**
 * typename holds the type name that the query requests next to the fragment fields.
 */
data class InboundInventory(
  val typename: String,
  val inboundInventory: CombinedStockOrderDetails,
) {
  override fun toString(): String = "InboundInventory(__typename=$typename, combinedStockOrderDetails=$inboundInventory)"
}
