/*
 * Wraps a discount total as a single BigDecimal amount.
 */
package app.sale

import java.math.BigDecimal

data class DiscountTotal(val amount: BigDecimal)
