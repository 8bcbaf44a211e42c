/*
 * Holds an on-account limit as an exact BigDecimal amount.
 */
package app.catalog.adapter

import java.math.BigDecimal

data class OnAccountLimit(
  val amount: BigDecimal,
)
