/*
 * Pairs the current note search term with the handler that receives updated terms.
 */
package com.mitenex.saleshistory.ui.filters

data class NoteSearchState(
    val searchTerm: String,
    val onNoteSearchTermUpdated: FilterActionHandler
)
