package com.garbenia.scanner.features.receive.ui.list

/**
 * The clicks the shared screen content remembers for list screens, by [kind]; 14: an empty list's create button
 * hands [argument] (the screen's controller) to the create handler.
 */
class ReceiveListCallbacks(val kind: Int, val handler: Function1<*, *>, val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(argument)
    }
}
