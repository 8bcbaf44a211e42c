/*
 * Carries a total tax amount as one BigDecimal with value equality; hashCode delegates to the
 * amount, so it follows BigDecimal's scale-sensitive rules.
 */
package app.sale

import java.math.BigDecimal

class TotalTax3(
    val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalTax3) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String =
        "TotalTax(amount=$amount)"
}
