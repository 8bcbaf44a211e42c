package common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/*
 * Small callbacks compiled-shape screens remember (FiltersComposeLambda's fields and menus), each
 * over a state holder or a callback it was built with. The kind says which call site built it.
 */

/**
 * Puts what a field reports into a state: a focus change as its isFocused (kind 2, a field's
 * focus flag), any other value as it is (kind 6, a search bar's active flag).
 */
class StateValueSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = if (value is FocusState) value.isFocused else value
    }
}

/** Flips a boolean state: a dropdown menu's expanded flag (kind 14, the menu's dismiss). */
class StateToggle(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = !(state.value as Boolean)
    }
}

/** Hands a field's new value on to its callback (kinds 12 to 15: the customer form's fields). */
class ValueForwarder(private val callback: Function1<*, *>?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as ((Any?) -> Any?)?)?.invoke(value)
    }
}

/** Calls a one-argument callback with true: kind 1, the pick list's select button turns selection on. */
class CallbackInvoker(private val callback: Function1<*, *>?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (callback as ((Any?) -> Any?)?)?.invoke(true)
    }
}

/** Closes what a boolean state shows: kind 13, the sale details' action sheet (its dismiss). */
class StateUpdateLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = false
    }
}
