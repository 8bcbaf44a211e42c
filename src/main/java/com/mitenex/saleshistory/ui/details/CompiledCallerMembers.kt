package com.mitenex.saleshistory.ui.details

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.ItemSnapshotList
import com.garbenia.scanner.features.lists.ui.updateorder.LineItemUpdate
import com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderState

// Members the content lambdas here read under the shrunk or compiled names their bodies use.

/** Density's toDp of a pixel count, as compiled code calls it on LocalDensity's value. */
internal fun Density.toDp(px: Int): Dp = with(this) { px.toDp() }

/** The paged items loaded so far (LazyPagingItems.itemSnapshotList). */
internal fun LazyPagingItems<*>.c(): ItemSnapshotList<*> = itemSnapshotList

/** The paged items' load states (LazyPagingItems.loadState). */
internal fun LazyPagingItems<*>.d(): CombinedLoadStates = loadState

/** The refresh load state. */
internal val CombinedLoadStates.a: LoadState get() = refresh

/** The order list is loading. */
internal val UpdateOrderState.isLoading: Boolean get() = loading

/** The order's items. */
internal val UpdateOrderState.orders: List<LineItemUpdate> get() = existingProducts

/** The order's submit failure (UpdateOrderSubmitState.Failed), or null while it has not failed. */
internal val UpdateOrderState.error: org.slf4j.helpers.c_2?
    get() = submitState.takeIf { it === com.garbenia.scanner.features.lists.ui.updateorder.UpdateOrderSubmitState.Failed }

/** Whether a sale menu entry can be used. */
internal fun com.garbenia.scanner.features.sell.ui.components.SaleActionItem.isEnabled(): Boolean = enabled

/** The items loaded so far of a snapshot. */
internal val ItemSnapshotList<*>.c: List<*> get() = items

/** The paged items' count (LazyPagingItems.itemCount). */
internal fun LazyPagingItems<*>.b(): Int = itemCount

/** The first load failed (the refresh state is an error). */
internal val CombinedLoadStates.f: Boolean get() = refresh is LoadState.Error

/** The loading state itself. */
internal val LoadState.Loading.b: LoadState.Loading get() = this
