/*
 * Passes each new note text straight to the view model's onUpdateNote.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails

class UpdateNoteReference(
    private val receiver: LineItemDetailsViewModel,
) : Function1<String, Unit> {
    override fun invoke(p0: String) = receiver.onUpdateNote(p0)
}
