package com.garbenia.scanner.features.receive.ui.list

/**
 * A remembered click action of a receiving top bar; [kind] tells which screen made it (16: the receive list's icon
 * button). Each kind runs the callback it was given.
 */
class ReceiveListAction(val callback: (() -> Unit)?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
