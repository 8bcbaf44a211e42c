/*
 * Turns several app callback types, and plain lambdas, into a LiveData Observer by storing each
 * one as an untyped one-argument function. onChanged hands each new value to that function.
 * Equality and hashing go through the stored function, so a fresh adapter around the same function
 * counts as the same observer.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.lifecycle.Observer
import app.ui.callbacks.StateSetterFunction
import app.dispatch3.DispatchLambda
import com.garbenia.scanner.features.addproduct.locations.LocationsCallbackLambda
import com.garbenia.scanner.features.count.ui.scanner.CountResultHandler
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferCallback
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a LiveData [Observer]; two adapters are equal when they wrap the same function. */
class ObserverAdapter<X> private constructor(
    private val function: Function1<*, *>
) : Observer<X>, FunctionAdapter {

    /**
     * Each typed constructor casts its argument to Function1, so it must be a one-argument
     * function at runtime or construction throws ClassCastException. This one is visible only
     * inside the module.
     */
    internal constructor(function: StateSetterFunction) : this(function as Function1<*, *>)

    constructor(function: DispatchLambda) : this(function as Function1<*, *>)

    constructor(function: LocationsCallbackLambda) : this(function as Function1<*, *>)

    constructor(function: CatalogActionHandler) : this(function as Function1<*, *>)

    constructor(function: CountResultHandler) : this(function as Function1<*, *>)

    constructor(function: TransferCallback) : this(function as Function1<*, *>)

    /**
     * The cast is unchecked, so the value's type is not verified here against what the wrapped
     * function expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: X) {
        (function as (X) -> Any?).invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate compares equal, even if
     * it is another class. hashCode uses the same delegate, which keeps the two consistent.
     */
    override fun equals(
        other: Any?
    ): Boolean =
        (other is Observer<*>) &&
        (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    companion object {
        /** An adapter around a plain function, as a screen writes it (ObserverAdapter { value -> ... }). */
        operator fun <X> invoke(function: (X) -> Unit): ObserverAdapter<X> = ObserverAdapter(function as Function1<*, *>)
    }
}
