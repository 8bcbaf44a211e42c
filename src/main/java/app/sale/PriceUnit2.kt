package app.sale

import java.math.BigDecimal

/**
 * Equality compares scale too, so 3.0 and 3 give unequal PriceUnit values.
 */
internal data class PriceUnit(
  val amount: BigDecimal,
)
