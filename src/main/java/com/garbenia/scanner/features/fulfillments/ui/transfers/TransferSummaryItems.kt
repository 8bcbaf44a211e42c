package com.garbenia.scanner.features.fulfillments.ui.transfers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.receive.ui.LocalCountLineItem

// The packing summary list's items in the compiled shape its list builder (DispatchLambda kind 8) uses:
// items(lines) { … } as key-less, one content type, a row per line.

/** Every line has the same (null) content type. */
internal typealias TransferSummaryItemsDefault1 = TransferSummaryNoContentType

/** The content type of the line at an index. */
internal typealias TransferSummaryItemsDefault3<T> = TransferSummaryItemAt<T>

/** The row of the line at an index: the line with its packed/expected counts, flagged once checked. */
internal class TransferSummaryItemsDefault4(
    private val items: List<LocalCountLineItem>,
    private val packingState: PackingState,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        invokeComposable(composer) { with(scope) { TransferSummaryLineRow(items, index, packingState) } }
}

object TransferSummaryComposables {
    /** The caption over the summary's lines (the lines' header, as a plain item). */
    @JvmField
    val staticItem: @Composable LazyItemScope.() -> Unit = { StickyHeaderRenderer.stickyHeader(this, 0) }
}

/** One line of the packing summary: its product and packed/expected counts. */
@Composable
internal fun TransferSummaryLineItem(item: LocalCountLineItem, packingState: PackingState) =
    TransferItemRow(item = item, packingState = packingState)
