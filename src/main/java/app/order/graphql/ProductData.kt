/*
 * Same shape as Product, filled by ProductDataAdapter; its toString also prints the label Product,
 * not ProductData.
 */
package app.order.graphql

import app.inventory.ReceiveProductFragment

public data class ProductData(
  public val typename: String,
  public val receiveProductFragment: ReceiveProductFragment,
) {
  override fun toString(): String =
      "Product(__typename=$typename, receiveProductFragment=$receiveProductFragment)"
}
