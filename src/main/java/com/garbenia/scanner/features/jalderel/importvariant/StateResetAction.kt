package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.runtime.MutableState

/**
 * Sets a screen's state holder: kind 16 opens (the pick list's outlet menu: true); every other kind resets the
 * holder (15 the scan list's locations sheet, 17 the outlet menu's dismiss, 23 the variant dialog's reset) to
 * false when it holds a flag, else to null.
 */
class StateResetAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val holder = state as MutableState<Any?>
        holder.value = when {
            kind == 16 -> true
            holder.value is Boolean -> false
            else -> null
        }
    }
}
