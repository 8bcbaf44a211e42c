/*
 * Wraps one BigDecimal tax amount and uses BigDecimal's own equals and hashCode, so 5.0 and 5.00
 * are unequal even though compareTo treats them as the same.
 */
package app.sale

import java.math.BigDecimal

class PriceTotalTax(
    val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceTotalTax) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String =
        "PriceTotalTaxInclusive1(amount=$amount)"
}
