/*
 * Holds one monetary amount as an exact BigDecimal value.
 */
package app.catalog.adapter

import java.math.BigDecimal

data class Balance(
  val amount: BigDecimal,
)
