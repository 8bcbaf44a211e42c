/*
 * Wraps a single BigDecimal fee, and takes equality and hash straight from it.
 */
package app.sale

import java.math.BigDecimal

class ServiceFee3(val amount: BigDecimal) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceFee3) return false

        // BigDecimal equality counts scale, so fees of 1.0 and 1.00 are unequal.
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        return amount.hashCode()
    }

    override fun toString(): String {
        return "ServiceFee(amount=$amount)"
    }
}
