/*
 * Holds one line item: its id, product, quantity, an optional received quantity and a supply
 * price.
 */
package app.order.graphql

import java.math.BigDecimal

public data class LineItem(
  public val id: String,
  public val product: Product,
  public val quantity: BigDecimal,
  public val received: BigDecimal?,
  public val supplyPrice: SupplyPrice,
)
