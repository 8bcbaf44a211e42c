/*
 * Composes a single message line for a search that found nothing. messageKind chooses between a
 * catalog message and a line-item message, and the current search term is inserted into either
 * one.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import com.garbenia.scanner.R
import text.Texts

/**
 * messageSource is held by reference, and its searchTerm is read at each composition, so the
 * message shows whatever term the object holds at that moment.
 */
class TransferMessageItemContent(
    @JvmField val messageSource: SearchResults,
    @JvmField val messageKind: Int,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        when (messageKind) {
            0 -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    // Same skip test as the divider item: changed = 0x10 allows skipping, while
                    // changed = 0x11 gives 17 and always composes.
                    composer.N()
                } else {
                    // The term is the only format argument; this branch emits just the text, with
                    // no X() and p(true) pair of its own.
                    Texts.BodyText(
                        com.google.common.util.concurrent.c_2.B(R.string.transfer_edit_search_no_catalog_results, arrayOf<Any?>(messageSource.searchTerm), composer),
                        0, null, 0L, false, null, composer, 0, 62
                    )
                }
            }

            else -> {
                // Skip when the inputs are unchanged and the composer allows skipping
                if ((changed and 0x11) == 16 && (composer as Composer).x()) {
                    // Any messageKind other than 0, including negative values, takes this branch.
                    composer.N()
                } else {
                    // Uses the line-item message with the same single searchTerm argument as the
                    // catalog branch.
                    Texts.BodyText(
                        com.google.common.util.concurrent.c_2.B(R.string.transfer_edit_search_no_line_item_results, arrayOf<Any?>(messageSource.searchTerm), composer),
                        0, null, 0L, false, null, composer, 0, 62
                    )
                }
            }
        }
    }
}
