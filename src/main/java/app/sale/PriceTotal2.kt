/*
 * A data class holding one decimal total. Its toString is labelled PriceTotal, and equality is
 * sensitive to the amount's scale.
 */
package app.sale

import java.math.BigDecimal

data class PriceTotal2(val amount: BigDecimal) {
    override fun toString(): String = "PriceTotal(amount=$amount)"
}
