package statelambdas

import appstate.LoadedState

/** The value setters of remembered states (kind 9 sets the typed text), as the compiled bodies name them. */
internal typealias StateUpdater = app.ui.callbacks.StateSetterFunction

/** The small composable bodies (kind 14 the product's name), as the compiled bodies name them. */
typealias ContentLambda = app.ui.callbacks.ComposeBlock

/** A remembered app bar action: kind 4 confirms the loaded screen's pending change through [callback]. */
class CallbackAction(private val kind: Int, private val callback: Function1<Any?, Unit>, private val state: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> callback((state as LoadedState).content.pending)
            else -> throw IllegalStateException("CallbackAction kind $kind is not written yet")
        }
    }
}
