package app.sale

import java.math.BigDecimal

/**
 * toString omits the trailing 2. Equality compares amounts by scale too, so 3.0 and 3.00 are not
 * equal.
 */
data class ServiceFee2(val amount: BigDecimal) {
  override fun toString(): String = "ServiceFee(amount=$amount)"
}
