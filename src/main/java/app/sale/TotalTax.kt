package app.sale

import app.helpers.ValueHelpers

/**
 * Wraps one decimal amount and compares by value.
 */
class TotalTax (
    val amount: java.math.BigDecimal,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalTax) return false
        // BigDecimal equality is scale-sensitive, so 3.0 and 3.00 are unequal.
        if (this.amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.amount.hashCode()
        return result
    }

    override fun toString(): String {
        val value = this.amount
        return ValueHelpers.appendDecimalString(StringBuilder("TotalTax1(amount="), value, ")")
    }

}
