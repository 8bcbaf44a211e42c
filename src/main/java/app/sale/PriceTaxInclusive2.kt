/*
 * A data class for a tax-inclusive price amount. Its toString prints PriceTaxInclusive, without
 * the 2.
 */
package app.sale

import java.math.BigDecimal

data class PriceTaxInclusive2(val amount: BigDecimal) {
    override fun toString(): String = "PriceTaxInclusive(amount=$amount)"
}
