/*
 * Rebuilds the sale from its builder with externalRef replaced by the note; nothing else changes.
 */
package com.garbenia.scanner.features.sell.ui

import com.garbenia.scanner.features.sell.domain.Sale

/** Sets the sale's note. */
data class AddNote(val note: String) : (Sale) -> Sale {
    override fun invoke(sale: Sale): Sale = Sale(sale.toBuilder().apply { externalRef = note })
}
