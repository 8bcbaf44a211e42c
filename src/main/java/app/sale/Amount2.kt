/*
 * Carries a single BigDecimal amount, where equality follows BigDecimal.equals and so counts
 * scale.
 */
package app.sale

import java.math.BigDecimal

data class Amount2(

    val amount: BigDecimal
)
