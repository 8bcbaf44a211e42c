/*
 * Composes the row at a given list index. It reads the item, works out highlight and expansion
 * from shared state, and sends row callbacks back to the packing view model. The highlight pair
 * has the same shape as the one animateLineItemScroll writes: a flag and a row index. Expansion is
 * tracked by productId, so at most one row is expanded at a time.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.consignments.base.ui.items.TransferPackMode
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import app.input.SharedUiUtils

class TransferLineItemContent(
    private val items: List<LocalCountLineItem>,
    private val thisWith: ExistingSkuEffect,
    private val packingViewModel: PackingViewModel,
    private val animatingLineItemBackground: MutableState<Pair<Boolean, Int>>,
    private val expandedItem: State<String?>,
    private val displayLocationDetails: MutableState<Boolean>,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(p0: LazyItemScope, p1: Int) {
        // p1 must be a valid index into items.
        val item: LocalCountLineItem = items[p1]

        // With the pair (true, 2), only the row at index 2 is highlighted. The pair (false, 2)
        // highlights no row.
        val shouldHighlightLineItem = animatingLineItemBackground.value.first &&
            animatingLineItemBackground.value.second == p1

        // A null expandedItem leaves every row collapsed.
        val isQuantityExpanded = item.productId == expandedItem.value

        // thisWith must be a StockTransferCount at runtime, or this cast throws.
        val stockTransferState = (thisWith as StockTransferCount).stockTransferNumberState.value

        TransferPackMode.Sent(
            onActualChange = remember(packingViewModel, item) {
                LineItemPackAction(packingViewModel, item, 0)
            },
            onSubmittedChange = remember(packingViewModel, item) {
                LineItemPackAction(packingViewModel, item, 1)
            },
        ).let { l: TransferPackMode ->
            SharedUiUtils.ConsignmentItemRow(
                item = item,
                modifier = with(p0) { Modifier.animateItem() }
                    .fillMaxWidth(),
                highlighted = shouldHighlightLineItem,
                isExpanded = isQuantityExpanded,
                onExpandToggle = { isExpanded ->
                    packingViewModel.onStateChanged(
                        inventoryId = null,
                        productId = if (isExpanded) item.productId else null,
                    )
                },
                onLocationClick = { displayLocationDetails.value = true },
                onRowClick = remember(packingViewModel) {
                    androidx.compose.ui.input.pointer.w(packingViewModel, 6)
                },
                onQuantityChange = { qty ->
                    packingViewModel.updateCount(
                        lineItem = item,
                        newQuantity = qty,
                        replaceStockTransferLineItem = false
                    )
                },
                expandedValue = stockTransferState,
                packMode = l,
            )
        }
    }
}
