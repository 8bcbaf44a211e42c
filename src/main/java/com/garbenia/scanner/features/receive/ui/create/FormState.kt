/*
 * Holds the create form's lists and editable fields as Compose state, and checks the title.
 */
package com.garbenia.scanner.features.receive.ui.create

import androidx.compose.runtime.mutableStateOf
import java.util.Date

/**
 * Only suppliers and outlets take part in equals, hashCode and copy, and a copy gets fresh fields
 * at their defaults.
 */
data class FormState(
    val suppliers: List<Any?>,
    val outlets: List<Any?>,
) : ClearedState() {
    val searchQuery = mutableStateOf("")
    val referenceNumber = mutableStateOf("")
    val note = mutableStateOf("")
    val selectedSupplier = mutableStateOf<Date?>(null)
    val title = mutableStateOf("")
    val notes = mutableStateOf("")
    val isLoading = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val titleBlank = mutableStateOf(false)

    /**
     * Validation has a side effect: for the title "  ", titleBlank becomes true and false is
     * returned.
     */
    fun isValid(): Boolean {
        val isBlank = title.value.isBlank()
        titleBlank.value = isBlank
        return !titleBlank.value
    }
}
