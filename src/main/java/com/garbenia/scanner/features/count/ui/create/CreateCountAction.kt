package com.garbenia.scanner.features.count.ui.create

/**
 * A remembered click action of a top bar; [kind] tells which screen made it. Each kind runs the
 * callback it was given.
 */
class CreateCountAction(val callback: (() -> Unit)?, val kind: Int) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
