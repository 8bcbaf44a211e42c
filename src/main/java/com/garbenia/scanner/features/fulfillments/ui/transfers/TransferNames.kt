package com.garbenia.scanner.features.fulfillments.ui.transfers

// The packing screens' names as the shared compiled-shape content (ComposeContentLambda, FilterSectionContent) uses
// them.

/** The packing view model under the name the summary's top bar action takes it by. */
typealias TransferViewModel = PackingViewModel

/** A loaded transfer with its line items, as the summary's top bar action reads it. */
typealias TransferDetails = StockTransferCount

/** The transfer screens' back actions, by [kind]: 2 goes back through the given callback. */
class TransferAction(private val target: Any?, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            2 -> (target as () -> Unit).invoke()
            else -> throw IllegalStateException("TransferAction kind $kind is not written yet")
        }
    }
}
