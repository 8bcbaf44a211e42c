/*
 * Holds ordered and picked quantities as BigDecimal, with optional note and sale line.
 */
package app.graphql.adapters

import java.math.BigDecimal

data class LineItem(
  val id: String,
  val quantity: BigDecimal,
  val pickedQuantity: BigDecimal,
  val note: String?,
  val saleLineItem: SaleLineItem?
)
