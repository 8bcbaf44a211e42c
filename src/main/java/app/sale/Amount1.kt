/*
 * Wraps one BigDecimal amount, and equality counts its scale, so 1.0 differs from 1.00.
 */
package app.sale

import java.math.BigDecimal

data class Amount1(

    val amount: BigDecimal
)
