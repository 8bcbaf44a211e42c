/*
 * Carries one BigDecimal tip amount, compared with its scale counted.
 */
package app.sale

import java.math.BigDecimal

data class TipAmount(

    val amount: BigDecimal
)
