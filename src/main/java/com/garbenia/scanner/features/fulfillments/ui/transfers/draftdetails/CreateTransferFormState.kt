package com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails

import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.ParcelableBase
import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.StringInput
import java.util.Date

data class CreateTransferFormState(
    val sourceOutletsInput: SpinnerInput,
    val destinationOutletsInput: SpinnerInput,
    val dueAt: Date?,
    val reference: StringInput,
    val error: transfer.DraftItems?,
    val isShowBannerEnabled: Boolean,
    val isSaving: Boolean,
) {
    /** The source outlet's input, under the name the location callbacks read its selected id through. */
    val outlet: SpinnerInput get() = sourceOutletsInput

    // An outlet equal to the selected source outlet, or a missing one, yields a validation result
    fun validateOutlet(outletName: String?): ParcelableBase? {
        // Equality is checked first, so a null outletName that matches a null selectedItem yields
        // ActionSuccessState, not FieldError.EMPTY.
        return if (sourceOutletsInput.selectedItem == outletName) {
            ActionSuccessState
        } else if (outletName.isNullOrEmpty()) {
            FieldError.EMPTY
        } else {
            // A non-empty name that differs from the source selection yields no result. For
            // example, "B" against a selected "A" gives null.
            null
        }
    }

    companion object {
        /**
         * The reference starts empty but without an error. EMPTY appears only once updateReference
         * receives an empty name.
         */
        val initial = CreateTransferFormState(
            sourceOutletsInput = SpinnerInput(null, null, emptyList()),
            destinationOutletsInput = SpinnerInput(null, null, emptyList()),
            dueAt = null,
            reference = StringInput("", null),
            error = null,
            isShowBannerEnabled = false,
            isSaving = false,
        )
    }
}
