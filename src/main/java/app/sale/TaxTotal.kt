/*
 * Holds one BigDecimal tax amount, and equality counts its scale.
 */
package app.sale

import java.math.BigDecimal

data class TaxTotal(

    val amount: BigDecimal
)
