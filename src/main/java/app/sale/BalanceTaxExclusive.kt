/*
 * Wraps one tax-exclusive balance amount as a value object. Equality and hash come from the
 * BigDecimal alone, so 2.5 and 2.50 differ, because BigDecimal.equals also compares scale.
 */
package app.sale

import app.helpers.ValueHelpers

class BalanceTaxExclusive (
    val amount: java.math.BigDecimal,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceTaxExclusive) return false
        if (this.amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.amount.hashCode()
        return result
    }

    override fun toString(): String {
        val value = this.amount
        return ValueHelpers.appendDecimalString(StringBuilder("BalanceTaxExclusive(amount="), value, ")")
    }

}
