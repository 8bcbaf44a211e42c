/*
 * Holds one BigDecimal amount; toString labels it PriceTotalTaxInclusive.
 */
package app.sale

import java.math.BigDecimal

data class PriceTotalTaxInclusive2(
    val amount: BigDecimal
) {
    override fun toString(): String = "PriceTotalTaxInclusive(amount=$amount)"
}
