package app.sale

import java.math.BigDecimal

/**
 * Equality compares scale too, so 3.0 and 3 give unequal PriceUnit values.
 */
data class PriceUnit2(
  val amount: BigDecimal,
)
