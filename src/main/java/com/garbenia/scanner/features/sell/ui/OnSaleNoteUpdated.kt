/*
 * Stores the edited note on the sale through an AddNote repository update.
 */
package com.garbenia.scanner.features.sell.ui

internal suspend fun SellViewModel.onSaleNoteUpdated(saleNote: String) {
    saleRepository.update(AddNote(saleNote))
}
