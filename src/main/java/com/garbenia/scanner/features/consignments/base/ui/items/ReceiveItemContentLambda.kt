/*
 * Renders one row of the receiving list. It casts the item at the index to LocalCountLineItem,
 * works out whether the row animates, is expanded and which receive mode applies, and wires
 * increment, decrement and click callbacks to the view model before drawing ConsignmentItemRow.
 * The animation pair is the one animateLineItemEffect updates, and the expanded state holds a
 * product id.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.garbenia.scanner.features.receive.ui.Count
import com.garbenia.scanner.features.receive.ui.LoadedCount
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import components.ConsignmentItemRow
import java.math.BigDecimal

private class ReceiveItemContentLambda(
  private val items: List<Any?>,
  private val isReviewStep: Boolean,
  private val thisWith: Count,
  private val receivingViewModel: ReceivingViewModel,
  private val animatingLineItemBackground: MutableState<Pair<Boolean, Int>>,
  private val expandedItem: State<String?>,
) {
  @Composable
  operator fun invoke(
    itemScope: LazyItemScope,
    index: Int,
  ) {
    // Every element must be a LocalCountLineItem, or the cast throws ClassCastException.
    val item = items[index] as LocalCountLineItem
    // The row animates only when the flag is on and the stored index equals this row; for example,
    // (true, 0) highlights just the first row.
    val shouldAnimate =
      (animatingLineItemBackground.value.first) && (animatingLineItemBackground.value.second as Number)
          .toInt() == index
    val modifier = with(itemScope) { Modifier.animateItem() }.fillMaxWidth()
    val isExpanded = item.productId == expandedItem.value
    // The count must already be a LoadedCount here, or this cast throws.
    val receiveMode =
      ReceiveMode(isReviewStep = isReviewStep, isJustReceive = (thisWith as LoadedCount).isJustReceive)
    // Both step callbacks ignore their argument and act on this row's item; increment counts as a
    // scan and an auto-add, decrement as neither.
    val onIncrement: (LocalCountLineItem) -> Unit = { _ ->
      receivingViewModel.updateLineItemCount(
        lineItem = item,
        newCount = item.totalReceived.add(BigDecimal.ONE),
        fromScan = true,
        fromAutoAddOnScan = true,
      )
    }
    val onDecrement: (LocalCountLineItem) -> Unit = { _ ->
      receivingViewModel.updateLineItemCount(
        lineItem = item,
        newCount = item.totalReceived.subtract(BigDecimal.ONE),
        fromScan = false,
        fromAutoAddOnScan = false,
      )
    }
    val onClick: (LocalCountLineItem) -> Unit = { lineItem -> receivingViewModel.openLineItem(lineItem) }
    ConsignmentItemRow(
      modifier = modifier,
      item = item,
      onIncrement = onIncrement,
      isExpanded = isExpanded,
      onDecrement = onDecrement,
      shouldAnimate = shouldAnimate,
      onClick = onClick,
      receiveMode = receiveMode,
    )
  }
}
