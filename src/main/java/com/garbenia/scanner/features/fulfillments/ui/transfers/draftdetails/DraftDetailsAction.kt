package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

/**
 * A remembered action of the draft-details screens; [kind] tells which one. Kind 2 (the showcase top bar's back
 * action) runs the callback it was given. Other kinds (the draft view model's actions) are not written yet.
 */
class DraftDetailsAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as Function0<*>?)?.invoke()
            else -> throw UnsupportedOperationException("DraftDetailsAction kind $kind is not written yet")
        }
    }
}
