/*
 * Builds the per-index item lambda for the current consignments list, rendering each summary with
 * a click callback remembered per callback and item.
 */
package com.garbenia.scanner.features.count.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.ConsignmentItemContent
import countmodel.ConsignmentSummary

fun currentConsignmentItem(
    items: List<ConsignmentSummary>,
    onCountItemSelected: (ConsignmentSummary) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    val onClick = remember(onCountItemSelected, item) { { onCountItemSelected(item) } }
    ConsignmentItemContent(null, item, onClick)
}
