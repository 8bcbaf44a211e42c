package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

/** The edit transfer screen's bar actions, by [kind]: 0 goes back through the given callback. */
class EditTransferBackAction(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> throw IllegalStateException("EditTransferBackAction kind $kind is not written yet")
        }
    }
}
