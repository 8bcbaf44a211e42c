/*
 * Wraps one BigDecimal amount; toString labels it Amount2, not AmountTwo.
 */
package app.sale

import java.math.BigDecimal

data class AmountTwo(
    val amount: BigDecimal
) {
    override fun toString(): String = "Amount2(amount=$amount)"
}
