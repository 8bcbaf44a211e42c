/*
 * Bundles the packing state, the dialog on screen and whether a submission is in progress into one
 * immutable value.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.features.fulfillments.ui.transfers.TransferDialogType

data class TransferSummaryUiState(
    val packingState: PackingState,
    val dialogState: TransferDialogType,
    val isSubmitting: Boolean,
) {
    companion object {
        /**
         * Starting value, with no dialog open and nothing being submitted.
         */
        val Initial =
            TransferSummaryUiState(
                packingState = PackingState.Initial,
                dialogState = TransferDialogType.None,
                isSubmitting = false,
            )
    }
}
