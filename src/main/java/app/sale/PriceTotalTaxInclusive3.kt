package app.sale

import java.math.BigDecimal

/**
 * Equality follows BigDecimal.equals, so amounts 1.0 and 1.00 are not equal.
 */
data class PriceTotalTaxInclusive3(
  val amount: BigDecimal,
)
