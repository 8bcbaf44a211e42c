package com.garbenia.scanner.features.count.ui.create

import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.StringInput
import errors.FormError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import java.util.Date

data class CreateConsignmentFormState(
    val outletsInput: SpinnerInput,
    val name: StringInput,
    val countNow: Boolean,
    val dueAt: Date,
    val isPartialCount: Boolean,
    val showInactive: Boolean,
    val filters: ImmutableList<CreateConsignmentFilterUio>,
    val isSaving: Boolean,
    val error: FormError,
    val isShowBannerEnabled: Boolean,
) {
    companion object {
        /**
         * Starting state: no outlet selected, an empty name, and a partial count to be done now.
         * It has no filters and no error. dueAt is taken each time DEFAULT is read,
         * so every form built from it gets the current time.
         */
        val DEFAULT get() = CreateConsignmentFormState(
            outletsInput = SpinnerInput(null, null, emptyList()),
            name = StringInput("", null),
            countNow = true,
            dueAt = Date(),
            isPartialCount = true,
            showInactive = false,
            filters = persistentListOf(),
            isSaving = false,
            error = CreateConsignmentError.NONE,
            isShowBannerEnabled = false,
        )
    }
}

/** Only some products are counted (the filters chosen), not the whole catalog. */
val CreateConsignmentFormState.isFilteredCount: Boolean get() = isPartialCount

/** Inactive products are counted too. */
val CreateConsignmentFormState.isToggleOn: Boolean get() = showInactive

/** The form can be sent: an outlet and a name are given and nothing is being saved. */
val CreateConsignmentFormState.isValid: Boolean
    get() = !isSaving && !outletsInput.selectedItem.isNullOrEmpty() && name.inputValue.isNotEmpty()
