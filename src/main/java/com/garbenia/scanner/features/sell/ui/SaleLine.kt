package com.garbenia.scanner.features.sell.ui

import java.math.BigDecimal

/**
 * The pay button's state: the sale's item count and its total as text (read by the pay section as quantity and
 * total).
 */
sealed class SaleLine {
    abstract val totalQuantity: BigDecimal

    abstract val saleTotal: String

    val quantity: BigDecimal get() = totalQuantity

    val total: String get() = saleTotal
}
