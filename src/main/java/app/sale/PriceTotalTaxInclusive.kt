/*
 * Holds a tax-inclusive price as one BigDecimal; two instances are equal only when the amounts
 * match in both value and scale, so 10.00 equals 10.00 but not 10.0.
 */
package app.sale

import java.math.BigDecimal

class PriceTotalTaxInclusive(
    val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceTotalTaxInclusive) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String =
        "PriceTotalTaxInclusive(amount=$amount)"
}
