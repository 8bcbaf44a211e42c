/*
 * Holds one BigDecimal amount; its toString output starts with the Amount3 label.
 */
package app.sale

import java.math.BigDecimal

data class BigDecimalAmount(
    val amount: BigDecimal,
) {
  override fun toString() = "Amount3(amount=" + amount + ")"
}
