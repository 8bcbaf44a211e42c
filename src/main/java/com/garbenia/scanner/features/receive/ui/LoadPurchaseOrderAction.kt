/*
 * Loads the purchase order or stock transfer identified by receivingId, fetching from the network
 * first, and turns it into the Count screen state. The first result becomes receivingFragment, but
 * line items from every result are merged with locally stored counts through buildLineItems. An
 * empty result or any exception sets ReceivingEmptyState instead.
 */
package com.garbenia.scanner.features.receive.ui

import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.garbenia.scanner.core.shared.util.OneShotValue

internal class LoadPurchaseOrderAction(
    private val viewModel: ReceivingViewModel,
    private val isReload: Boolean,
) {
    suspend operator fun invoke() {
        try {
            val fetchPolicy = FetchPolicy.NetworkFirst

            val receiveInventory = if (viewModel.isPurchaseOrder) {
                viewModel.receiveInventoryRepository.purchaseOrderRepository.getPurchaseOrder(
                    purchaseOrderId = viewModel.receivingId,
                    fetchPolicy = fetchPolicy,
                )
            } else {
                viewModel.receiveInventoryRepository.getStockTransfer(
                    stockTransferId = viewModel.receivingId,
                    fetchPolicy = fetchPolicy,
                )
            }

            if (receiveInventory.isEmpty()) {
                viewModel.screenState.value = ReceivingEmptyState
                return
            }

            // Local counts are read before receivingFragment is replaced, and buildLineItems
            // combines them with the fetched items.
            val localCounts = viewModel.getLocalCounts()
            viewModel.receivingFragment = receiveInventory.first()
            val receiveInventoryLineItems: MutableList<LocalCountLineItem> =
                receiveInventory.flatMap { it.lineItems }.toMutableList()
            viewModel.receivingFragment.lineItems = viewModel.buildLineItems(
                storedCounts = localCounts,
                receiveInventoryLineItems = receiveInventoryLineItems,
            )

            // The count is recorded only on the first successful load, so reloads keep the
            // original size.
            if (viewModel.initialLineItemCount == null) {
                viewModel.initialLineItemCount = viewModel.receivingFragment.lineItems.size
            }

            // toList passes a snapshot copy, so later additions to the fragment's list do not
            // change this state.
            viewModel.screenState.value = Count(
                viewModel.receivingFragment,
                viewModel.receivingFragment.lineItems.toList(),
                viewModel.hasUnsavedCounts(),
            )

            // ReceiveOperationIdle is sent only on a first load that finds unsaved counts; reloads
            // skip it.
            if (viewModel.hasUnsavedCounts() && !isReload) {
                val operationEvent = OneShotValue(value = ReceiveOperationIdle)
                viewModel.operationEvents.i(operationEvent)
            }

            // If any line item is composite, the loading state is set after the Count state.
            if (viewModel.receivingFragment.lineItems.any { it.isComposite }) {
                viewModel.setLoadingState(newState = LoadingState)
            }
        } catch (e: Exception) {
            viewModel.screenState.value = ReceivingEmptyState
        }
    }
}
