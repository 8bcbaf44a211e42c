/*
 * Submits the locally stored receiving counts for the consignment and acts on the repository's
 * result. An error response only drops the reported patched items from local counts and clears the
 * confirm state. A successful one summarises the fragment's line items for a "saved_count"
 * analytics event and drops the patched local counts. If the response asks for it, it also runs
 * the purchase order send mutation and syncs consignments, then navigates to the completion
 * screen. isLoading is set true before the submit and false after either branch.
 */
package com.garbenia.scanner.features.receive.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.features.receive.data.SubmitResponseError
import com.garbenia.scanner.features.receive.data.SubmitResponseSuccessful
import app.graphql2.PurchaseOrderSendMutation
import java.math.BigDecimal
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun ReceivingViewModel.submitCount() {
        isLoading.value = true

        // Only the first emission of countsFlow is submitted; if the flow ends without emitting,
        // an empty map is sent.
        when (val submitResponse = receiveInventoryRepository.submit(consignmentId, localReceivingCountRepository.countsFlow.firstOrNull() ?: emptyMap(), isPurchaseOrder)) {
            is SubmitResponseError -> {
                // Even on error, ids the response reports as patched are removed from the local
                // counts.
                localReceivingCountRepository.removeItems(submitResponse.patchedItemIds)
                setConfirmState(ConfirmState.Cleared)
            }
            is SubmitResponseSuccessful -> {
                // Both totals are BigDecimal sums starting from zero, so an empty item list gives
                // 0; expected counts of 2 and 3.5 give 5.5.
                val expectedQuantity = receivingFragment.items.fold(BigDecimal.valueOf(0)) { acc, lineItem ->
                    acc + lineItem.expectedCount
                }
                val countedQuantity = receivingFragment.items.fold(BigDecimal.valueOf(0)) { acc, lineItem ->
                    acc + lineItem.totalReceived
                }
                val totalLineItems = receivingFragment.items.size
                // This comes from the response's patched ids, not from the fragment's items.
                val countedLineItems = submitResponse.patchedItemIds.size
                // An item whose received total equals its expected count falls in neither bucket;
                // expected 5 with 7 received counts as over.
                val lineItemsOverExpected = receivingFragment.items.filter { lineItem ->
                    lineItem.totalReceived > lineItem.expectedCount
                }.size
                val lineItemsUnderExpected = receivingFragment.items.filter { lineItem ->
                    lineItem.totalReceived < lineItem.expectedCount
                }.size

                // justReceive is only checked for purchase orders; stock transfers ignore it.
                val orderType = when {
                    isPurchaseOrder && justReceive -> JustReceiveOption.justReceive
                    isPurchaseOrder -> PurchaseOrderReceiveOption.purchaseOrder
                    else -> StockTransferReceiveOption.stockTransfer
                }.orderType

                // toPlainString writes the totals without exponent notation, so 1E+3 is sent as
                // "1000".
                track(
                    AnalyticsEvent(
                        name = "saved_count",
                        flow = "NewReceiving",
                        properties = mapOf(
                            "consignmentID" to consignmentId,
                            "orderType" to orderType,
                            "expectedQuantity" to (expectedQuantity.toPlainString() ?: "0.0"),
                            "countedQuantity" to (countedQuantity.toPlainString() ?: "0.0"),
                            "totalLineItems" to totalLineItems.toString(),
                            "countedLineItems" to countedLineItems.toString(),
                            "lineItemsOverExpected" to lineItemsOverExpected.toString(),
                            "lineItemsUnderExpected" to lineItemsUnderExpected.toString(),
                        ),
                        source = AnalyticsSource.RECEIVING,
                    ),
                )

                localReceivingCountRepository.removeItems(submitResponse.patchedItemIds)

                // The mutation's execute is awaited before the consignment sync starts, and its
                // result is not inspected.
                if (submitResponse.shouldUpdateToSend) {
                    receiveInventoryRepository.apolloClient.mutation(PurchaseOrderSendMutation(consignmentId)).execute()
                    syncer.sync(SyncEntity.CONSIGNMENTS)
                }

                // A null order number is passed on as an empty string.
                navigation.value = OneShotValue(PurchaseOrderReceivingDestination.Complete(submitResponse.orderNumber ?: "", isPurchaseOrder))
            }
        }

        isLoading.value = false
    }
