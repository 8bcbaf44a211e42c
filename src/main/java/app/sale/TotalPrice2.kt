/*
 * Holds one BigDecimal amount, shown by toString with the label TotalPrice.
 */
package app.sale

import java.math.BigDecimal

data class TotalPrice2(
    val amount: BigDecimal
) {
    override fun toString(): String = "TotalPrice(amount=$amount)"
}
