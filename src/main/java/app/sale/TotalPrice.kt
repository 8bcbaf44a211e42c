package app.sale

import app.helpers.ValueHelpers

/**
 * Wraps one decimal amount and compares by value.
 */
class TotalPrice (
    val amount: java.math.BigDecimal,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TotalPrice) return false
        // Scale counts here: 5.0 and 5.00 compare unequal and may hash differently.
        if (this.amount != other.amount) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.amount.hashCode()
        return result
    }

    override fun toString(): String {
        val value = this.amount
        return ValueHelpers.appendDecimalString(StringBuilder("TotalPrice(amount="), value, ")")
    }

}
