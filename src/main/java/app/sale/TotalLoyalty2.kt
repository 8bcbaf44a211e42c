/*
 * Holds one BigDecimal amount, shown by toString as TotalLoyalty.
 */
package app.sale

import java.math.BigDecimal

data class TotalLoyalty2(
    val amount: BigDecimal
) {
    override fun toString(): String = "TotalLoyalty(amount=$amount)"
}
