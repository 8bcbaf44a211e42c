package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

/**
 * A remembered action of the draft-details screens; [kind] tells which one: 0 creates the transfer from the form
 * (the draft's view model), 2 (the showcase top bar's back action) runs the callback it was given.
 */
class DraftDetailsAction(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as DraftDetailsViewModel).onCreateTransfer()
            2 -> (target as Function0<*>?)?.invoke()
            else -> throw UnsupportedOperationException("DraftDetailsAction kind $kind is not written yet")
        }
    }
}
