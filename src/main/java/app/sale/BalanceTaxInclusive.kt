/*
 * Holds a tax-inclusive balance as a single BigDecimal. equals and hashCode defer to that decimal,
 * so amounts equal in value but not in scale, such as 10 and 10.00, are unequal.
 */
package app.sale

import app.helpers.ValueHelpers

class BalanceTaxInclusive (
    val amount: java.math.BigDecimal,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceTaxInclusive) return false
        if (this.amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.amount.hashCode()
        return result
    }

    override fun toString(): String {
        val value = this.amount
        return ValueHelpers.appendDecimalString(StringBuilder("BalanceTaxInclusive(amount="), value, ")")
    }

}
