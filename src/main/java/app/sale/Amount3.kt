/*
 * Holds one BigDecimal amount; toString prints it labelled as Amount.
 */
package app.sale

import java.math.BigDecimal

data class Amount3(
    val amount: BigDecimal
) {
    override fun toString(): String = "Amount(amount=$amount)"
}
