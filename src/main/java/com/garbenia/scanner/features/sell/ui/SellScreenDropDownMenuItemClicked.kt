/*
 * Maps each dropdown menu choice to a view model action. Three choices change state synchronously,
 * while viewing sales history is launched as a coroutine.
 */
package com.garbenia.scanner.features.sell.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.features.sell.ui.components.AddSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.ClearCartItem
import com.garbenia.scanner.features.sell.ui.components.DropDownMenuItem
import com.garbenia.scanner.features.sell.ui.components.RemoveSaleNoteItem
import com.garbenia.scanner.features.sell.ui.components.ViewSalesHistoryItem
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SellScreenDropDownMenuItemClicked(private val receiver: SellViewModel) : (DropDownMenuItem) -> Unit {
    override fun invoke(p: DropDownMenuItem) {
        // ClearCartItem is matched by type, and the other three branches are matched by equality.
        when (p) {
            is ClearCartItem -> {
                (receiver.errorState).update { SaleMode.Default }
            }

            // The two note items differ only in their argument: an empty string here, null for
            // removal.
            AddSaleNoteItem -> {
                receiver.onSaleNoteUpdated("")
            }

            RemoveSaleNoteItem -> {
                receiver.onSaleNoteUpdated(null)
            }

            // The handler returns before onSaleHistoryPressedBody finishes, because that body runs
            // in viewModelScope.
            ViewSalesHistoryItem -> {
                (receiver.viewModelScope).launch { onSaleHistoryPressedBody(receiver) }
            }
        }
    }
}
