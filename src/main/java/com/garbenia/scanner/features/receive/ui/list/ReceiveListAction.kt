package com.garbenia.scanner.features.receive.ui.list

/**
 * A remembered click action of a top bar; [kind] tells which screen made it. Each kind runs the callback it was
 * given (a missing callback does nothing).
 */
class ReceiveListAction(val callback: Function0<*>?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
