/*
 * Holds one decimal amount. Its toString prints the label CostUnit, without the 2.
 */
package app.sale

import java.math.BigDecimal

/**
 * Data-class equality uses BigDecimal.equals, which compares scale, so 1.5 and 1.50 are not equal.
 */
data class CostUnit2(val amount: BigDecimal) {
    override fun toString(): String = "CostUnit(amount=$amount)"
}
