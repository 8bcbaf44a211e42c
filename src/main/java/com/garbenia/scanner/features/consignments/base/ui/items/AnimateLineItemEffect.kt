/*
 * Copies the first-line-item animation flag from the current UI events into the shared background
 * pair, then passes any scroll index, as an Int, to listState.f.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import androidx.compose.foundation.lazy.s_2
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.garbenia.scanner.features.receive.ui.UIEvents

internal suspend fun animateLineItemEffect(
  uiEvents: State<UIEvents>,
  animatingLineItemBackground: MutableState<Pair<Boolean, Int>>,
  listState: s_2,
) {
  val events = uiEvents.value
  // Only the Boolean half changes here; the kept index is what ReceiveItemContentLambda compares
  // with each row.
  animatingLineItemBackground.value =
    if (events.animateFirstLineItemBackground) {
      true to animatingLineItemBackground.value.second
    } else {
      false to animatingLineItemBackground.value.second
    }
  events.animateLineItemScrollToIndex?.let { index -> listState.f(index.toInt()) }
}
