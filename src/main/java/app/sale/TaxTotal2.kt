/*
 * Wraps one BigDecimal amount, and both equality and hash come straight from it. Since BigDecimal
 * counts scale, totals of 2.5 and 2.50 count as different.
 */
package app.sale

import java.math.BigDecimal

public class TaxTotal2(
    public val amount: BigDecimal,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxTotal2) return false
        if (amount != other.amount) return false
        return true
    }
    override fun hashCode(): Int =
        amount.hashCode()
    override fun toString(): String =
        "TaxTotal(amount=$amount)"
}
