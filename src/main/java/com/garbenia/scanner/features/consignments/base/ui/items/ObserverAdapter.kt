package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to [callback] and is equal to any other adapter
 * wrapping the same function.
 */
class ObserverAdapter<T>(
    val callback: (T) -> Unit,
    val kind: Int,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Matches equals, so equal adapters hash alike.
     */
    override fun hashCode(): Int = callback.hashCode()

    /**
     * Equal to any FunctionAdapter observer over the same function, so a fresh wrapper matches the
     * registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            callback == other.getFunctionDelegate()
}
