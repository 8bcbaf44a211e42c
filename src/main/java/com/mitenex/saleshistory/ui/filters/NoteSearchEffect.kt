/*
 * Forwards each new search term to the note search handler, relaunching the effect whenever the
 * term's value changes.
 */
package com.mitenex.saleshistory.ui.filters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

@Composable
fun NoteSearchEffect(noteSearchState: NoteSearchState, searchTerm: State<String>) {
    // An unchanged term does not relaunch the effect. A new term cancels any effect still running
    // for the previous one.
    LaunchedEffect(searchTerm.value) {
        val noteSearchTerm = searchTerm.value
        noteSearchState.onNoteSearchTermUpdated(noteSearchTerm)
    }
}
