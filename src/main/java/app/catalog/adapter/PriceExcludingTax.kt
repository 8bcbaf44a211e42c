/*
 * Holds a non-null BigDecimal amount, so decimal prices avoid floating-point rounding.
 */
package app.catalog.adapter

import java.math.BigDecimal

data class PriceExcludingTax(
	val amount: BigDecimal
)
