/*
 * Pairs an optional decimal value with its raw text and optional error; EMPTY has neither.
 */
package com.garbenia.scanner.core.shared.util

import java.math.BigDecimal

data class BigDecimalInput(val inputValue: BigDecimal?, val rawInputValue: String, val error: ParcelableBase? = null) : Input() {
    companion object {
        val EMPTY = BigDecimalInput(null, "", null)
    }
}
