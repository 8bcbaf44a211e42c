/*
 * Wraps one BigDecimal amount with value equality; BigDecimal equals checks scale, so totals of
 * 1.0 and 1.00 count as different.
 */
package app.sale

import java.math.BigDecimal

class CostTotal(
    val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CostTotal) return false

        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String =
        "CostTotal(amount=$amount)"
}
