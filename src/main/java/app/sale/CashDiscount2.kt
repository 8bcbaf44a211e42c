/*
 * Holds one BigDecimal amount, printed by toString under the label CashDiscount.
 */
package app.sale

import java.math.BigDecimal

data class CashDiscount2(
    val amount: BigDecimal
) {
    override fun toString(): String = "CashDiscount(amount=$amount)"
}
