/*
 * Shows the message for a search that found nothing, as one lazy list item, using the search term
 * from the result in the text.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import com.garbenia.scanner.R
import com.google.common.util.concurrent.c_2
import messages.MessageText

class AddProductDialogStateDefaults(
    private val result: SearchResult,
    private val kind: Int,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(inv: LazyItemScope) = MessageText(
        c_2.B(
            if (kind == 0) R.string.transfer_edit_search_no_line_item_results
            else R.string.transfer_edit_search_no_catalog_results,
            arrayOf(result.searchTerm)
        )
    )
}
