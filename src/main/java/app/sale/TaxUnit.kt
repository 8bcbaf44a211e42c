/*
 * Wraps a single BigDecimal amount whose equality follows BigDecimal.equals, scale included.
 */
package app.sale

import java.math.BigDecimal

data class TaxUnit(

    val amount: BigDecimal
)
