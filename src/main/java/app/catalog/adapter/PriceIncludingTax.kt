/*
 * Holds a non-null BigDecimal amount, so tax-inclusive prices stay exact decimals.
 */
package app.catalog.adapter

import java.math.BigDecimal

data class PriceIncludingTax(
	val amount: BigDecimal
)
