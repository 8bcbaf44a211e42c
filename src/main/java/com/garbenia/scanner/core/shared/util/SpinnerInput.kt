package com.garbenia.scanner.core.shared.util

data class SpinnerInput(
        val selectedItem: String?,
        val error: ParcelableBase?,
        val options: List<String>
) : Input() {
    fun resetIfBlank(): SpinnerInput {
        return if (selectedItem.isNullOrEmpty()) {
            this.copy(error = FieldError.EMPTY)
        } else {
            this
        }
    }
}
