/*
 * Wraps one BigDecimal amount; data-class equality treats 1.0 and 1.00 as different.
 */
package app.sale

import java.math.BigDecimal

data class CostUnit(
	val amount: BigDecimal
)
