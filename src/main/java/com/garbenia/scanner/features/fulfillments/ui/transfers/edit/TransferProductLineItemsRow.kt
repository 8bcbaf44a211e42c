/*
 * Renders one editable transfer line item row inside a lazy list and wires its callbacks to the
 * edit view model. Rows share state: expandedItem holds the id of the one expanded row, and the
 * animating pair decides which index gets a green background.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.consignments.base.ui.items.ReceiveModeOption
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import consignment.ConsignmentItemRow

public class TransferProductLineItemsRow(private val items: List<LocalCountLineItem>,
    private val animatingLineItemBackground: MutableState<Pair<Boolean, Int>>,
    private val viewModel: EditTransferViewModel,
    private val expandedItem: MutableState<String?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val lineItem = items[index]
        Column(modifier = Modifier.fillMaxWidth()) {
            // Selecting a row stores its id and replaces any other id, so at most one row sharing
            // expandedItem is expanded. Deselecting clears it to null. Count changes and open
            // presses pass this lineItem to the view model.
            ConsignmentItemRow(
                modifier = with(scope) { Modifier.animateItem() }.fillMaxWidth(),
                lineItem = lineItem,
                onReceivedCountChanged = { qty -> viewModel.onReceivedCountChanged(lineItem, qty) },
                expanded = lineItem.id == expandedItem.value,
                onToggleExpand = { selected -> expandedItem.value = if (selected) lineItem.id else null },
                // Highlight only the row whose index is currently being animated.
                isItemBackgroundGreen = animatingLineItemBackground.value.first &&
                    animatingLineItemBackground.value.second == index,
                focusRequester = { focusRequester -> viewModel.focusRequester.set(focusRequester) },
                onOpenVendPressed = { viewModel.onOpenVendPressed(lineItem) },
                receiveModeOption = ReceiveModeOption.Transfer,
            )
        }
    }
}
