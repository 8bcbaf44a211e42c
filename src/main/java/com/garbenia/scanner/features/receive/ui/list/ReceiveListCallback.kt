package com.garbenia.scanner.features.receive.ui.list

/** A remembered click of the receive screens in compiled shape; kind 1 runs the empty list's action. */
class ReceiveListCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as () -> Any?).invoke()
    }
}
