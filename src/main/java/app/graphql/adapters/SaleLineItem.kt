/*
 * Links a sale line id to an optional note and product.
 */
package app.graphql.adapters

data class SaleLineItem(
  val id: String,
  val note: String?,
  val product: Product?
)
