/*
 * Writes user edits straight into the shared FormState's mutable fields. Each method sets one
 * field, and only the title change also reruns validation.
 */
package com.garbenia.scanner.features.receive.ui.create

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Handles updates to form fields.
 */
internal class FormFieldUpdater(private val state: FormState) {
    fun onSupplierSelected(selectedSupplierId: String) {
        state.searchQuery.value = selectedSupplierId
    }

    fun onNoteChanged(newValue: String) {
        state.note.value = newValue
    }

    fun onExpectedDateChanged(expectedDate: LocalDateTime) {
        // Reads the local date-time in the device's default time zone before converting it to a
        // Date instant.
        val date: Date = Date.from(expectedDate.atZone(ZoneId.systemDefault()).toInstant())
        state.selectedSupplier.value = date
    }

    fun onTitleChanged(newValue: String) {
        state.title.value = newValue
        state.isValid()
    }

    fun onNotesChanged(newValue: String) {
        state.notes.value = newValue
    }
}
