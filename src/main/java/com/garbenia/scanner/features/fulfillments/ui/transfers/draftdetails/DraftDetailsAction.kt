package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

/**
 * The draft details screens' click actions, by [kind]: 0 creates the transfer from the form (the draft's view
 * model), 2 runs the given callback (the bar's back).
 */
class DraftDetailsAction(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as DraftDetailsViewModel).onCreateTransfer()
            2 -> (target as () -> Unit).invoke()
            else -> throw IllegalStateException("DraftDetailsAction kind $kind is not written yet")
        }
    }
}
