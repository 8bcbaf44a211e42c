/*
 * Holds a supply price amount as a BigDecimal, keeping decimal precision exact.
 */
package app.order.graphql

import java.math.BigDecimal

public data class SupplyPrice(
  public val amount: BigDecimal,
)
