package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal
import java.text.NumberFormat

/** VendUtilsKt's helpers under the class name compiled-shape Kotlin callers write (VendUtilsKt.formatPrice). */
object VendUtilsKt {
    /** A price in the device locale's currency symbol, two decimals, for example $12.50 (formatCurrency). */
    @JvmStatic
    fun formatPrice(price: BigDecimal): String =
        price.formatCurrency(NumberFormat.getCurrencyInstance().currency?.symbol.orEmpty())
}
