/*
 * Holds a sale's cash discount as a single BigDecimal amount.
 */
package app.sale

import java.math.BigDecimal

data class CashDiscount(
  val amount: BigDecimal,
)
