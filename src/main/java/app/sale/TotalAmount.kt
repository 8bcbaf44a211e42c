/*
 * Wraps one BigDecimal amount; toString prints it under the label Total.
 */
package app.sale

import java.math.BigDecimal

data class TotalAmount(
    val amount: BigDecimal
) {
    override fun toString(): String = "Total(amount=$amount)"
}
