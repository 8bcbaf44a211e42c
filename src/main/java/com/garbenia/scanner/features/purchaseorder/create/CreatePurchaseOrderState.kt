/*
 * Immutable snapshot of the create form: outlet and supplier pickers, the order number field and a
 * loading flag. Every change makes a new instance with copy, as validate and the screen's dialog
 * reset do.
 */
package com.garbenia.scanner.features.purchaseorder.create

import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.StringInput

data class CreatePurchaseOrderState(
    val outletsInput: SpinnerInput,
    val suppliersInput: SpinnerInput,
    val purchaseOrderNumber: StringInput,
    val isLoading: Boolean
) {
    companion object {
        /**
         * Starting values: no options, nothing selected and an empty order number with no error.
         * isLoading starts as true, and the screen's dialog reset sets it back to true.
         */
        val initialState = CreatePurchaseOrderState(
            outletsInput = SpinnerInput(
                error = null,
                selectedItem = null,
                options = listOf()
            ),
            suppliersInput = SpinnerInput(
                error = null,
                selectedItem = null,
                options = listOf()
            ),
            purchaseOrderNumber = StringInput(
                inputValue = "",
                error = null
            ),
            isLoading = true
        )
    }
}
