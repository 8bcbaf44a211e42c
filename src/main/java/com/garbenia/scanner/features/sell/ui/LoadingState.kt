/*
 * Singleton SaleLine variant used while no sale is loaded, reporting zero quantity and an empty
 * total.
 */
package com.garbenia.scanner.features.sell.ui

import java.math.BigDecimal

data object LoadingState : SaleLine() {

  override val totalQuantity: BigDecimal
    get() = BigDecimal.ZERO
  override val saleTotal: String
    get() = ""

  override fun toString(): String = "Loading"
}
