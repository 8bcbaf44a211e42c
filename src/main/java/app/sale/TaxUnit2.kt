/*
 * Value object for one BigDecimal tax amount, printed as TaxUnit(amount=...).
 */
package app.sale

import java.math.BigDecimal

data class TaxUnit2(
  val amount: BigDecimal,
) {
  override fun toString(): String = "TaxUnit(amount=$amount)"
}
