/*
 * Draws one lazy-list row, items[index], as a summary-mode consignment row. It takes expansion and
 * highlight state from the shared mutable states and sends quantity, click, image and remove
 * actions to the view model.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.consignments.base.ui.items.ReceiveModeOption
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import itemrow.ConsignmentItemRow

@Composable
internal fun LazyItemScope.ItemContentLambda(
    items: List<LocalCountLineItem>,
    index: Int,
    animatedIndex: MutableState<Int?>,
    viewModel: EditListViewModel,
    expandedItem: MutableState<String?>,
) {
    // index must lie within items, or this access throws.
    val item = items[index]
    // derivedStateOf reads animatedIndex, so this row updates whenever that index changes.
    val animatedItemIndex by remember { derivedStateOf { animatedIndex.value } }
    Column(modifier = Modifier.fillMaxWidth()) {
        ConsignmentItemRow(
            modifier = Modifier.animateItem().fillMaxWidth(),
            product = item,
            onQuantityChange = remember(viewModel, item) { QuantityChangeHandler(viewModel, item) },
            isExpanded = (item.productId == expandedItem.value),
            onClick = remember(item) { QuantityChangeHandler(item, expandedItem) },
            quantityLabel = null,
            currencyCode = null,
            isAnimated = animatedItemIndex == index,
            onImageClick = { image -> viewModel.onImageClick(image) },
            onRemove = remember(viewModel, item) { RemoveProductAction(viewModel, item) },
            helperText = null,
            receiveMode = ReceiveModeOption.SUMMARY,
        )
    }
}
