/*
 * Pairs a product's __typename with its ReceiveProductFragment; toString labels the first field
 * __typename instead of the property name typename.
 */
package app.order.graphql

import app.inventory.ReceiveProductFragment

public data class Product(
  public val typename: String,
  public val receiveProductFragment: ReceiveProductFragment,
) {
  override fun toString(): String =
      "Product(__typename=$typename, receiveProductFragment=$receiveProductFragment)"
}
