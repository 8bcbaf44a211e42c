/*
 * Holds the complete-sale form's email text and receipt-template spinner input, with EMPTY as the
 * blank starting value.
 */
package com.garbenia.scanner.features.sell.ui.completeSale

import com.garbenia.scanner.core.shared.util.SpinnerInput

data class CompleteSaleFormState(
    val email: String,
    val selectedReceiptTemplate: SpinnerInput,
) {
    companion object {
        /**
         * Starts with no selected template, no error and no options.
         */
        val EMPTY =
            CompleteSaleFormState(
                email = "",
                selectedReceiptTemplate =
                SpinnerInput(selectedItem = null, error = null, options = emptyList()),
            )
    }
}
