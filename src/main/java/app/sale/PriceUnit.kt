/*
 * Holds a unit price as a single BigDecimal and compares by it; hashCode is the amount's own, so
 * equal prices hash the same.
 */
package app.sale

import java.math.BigDecimal

class PriceUnit(
    val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceUnit) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String =
        "PriceUnit(amount=$amount)"
}
