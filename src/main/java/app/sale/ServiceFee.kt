/*
 * Holds a single exact decimal amount as BigDecimal.
 */
package app.sale

import java.math.BigDecimal

data class ServiceFee(
  val amount: BigDecimal,
)
