/*
 * Wraps one BigDecimal amount; toString labels it Amount3, not AmountThree.
 */
package app.sale

import java.math.BigDecimal

data class AmountThree(
    val amount: BigDecimal
) {
    override fun toString(): String = "Amount3(amount=$amount)"
}
