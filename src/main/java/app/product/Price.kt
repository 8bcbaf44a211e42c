/*
 * Immutable value holding one decimal amount, read and written by PriceAdapter.
 */
package app.product

import java.math.BigDecimal

data class Price(
  val amount: BigDecimal
)
