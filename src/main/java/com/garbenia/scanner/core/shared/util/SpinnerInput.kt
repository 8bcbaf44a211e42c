package com.garbenia.scanner.core.shared.util

import app.ui.components.OptionItem

data class SpinnerInput(
        val selectedItem: String?,
        val error: ParcelableBase?,
        val options: List<OptionItem>
) : Input() {
    /** The selected option's id (the options are ids, an outlet's for the outlet spinners). */
    val id: String? get() = selectedItem

    fun resetIfBlank(): SpinnerInput {
        return if (selectedItem.isNullOrEmpty()) {
            this.copy(error = FieldError.EMPTY)
        } else {
            this
        }
    }
}
