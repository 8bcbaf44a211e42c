/*
 * Holds one decimal amount. Without a toString override, it prints with the class's own name.
 */
package app.sale

import java.math.BigDecimal

data class PriceTotalTaxInclusive1(val amount: BigDecimal)
