/*
 * Builds a value from the stored string on each call: conditionClass 0 passes it to b_2.l, and any
 * other number wraps it in KeySource.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.compose.runtime.b_2
import v1.KeySource

class ArgumentSupplier(private val value: String, private val conditionClass: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (conditionClass) {
            0 -> b_2.l(value)
            else -> KeySource(value)
        }
    }
}
