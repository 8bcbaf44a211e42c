/*
 * For a non-null pair, updates the order as a TRANSFER order, then reports the pair consumed.
 */
package com.garbenia.scanner.features.lists.ui.edit

internal suspend fun transferOrderUpdatedEffect(
    data: Pair<Int, String>?,
    viewModel: EditListViewModel,
    onOrderUpdatedConsumed: () -> Unit,
) {
    data ?: return
    val (orderId, outletName) = data
    viewModel.updateOrder(orderId, outletName, orderType = "TRANSFER")
    onOrderUpdatedConsumed()
}
