/*
 * Wraps one BigDecimal amount with the generated toString, which prints TotalTax1(amount=...).
 */
package app.sale

import java.math.BigDecimal

data class TotalTax1(val amount: BigDecimal)
