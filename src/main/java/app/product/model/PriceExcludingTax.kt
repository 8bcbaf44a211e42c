/*
 * Carries a single non-null BigDecimal amount, the tax-exclusive price.
 */
package app.product.model

import java.math.BigDecimal

data class PriceExcludingTax(
    val amount: BigDecimal,
)
