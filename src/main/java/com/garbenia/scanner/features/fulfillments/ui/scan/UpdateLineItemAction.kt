package com.garbenia.scanner.features.fulfillments.ui.scan

import com.garbenia.scanner.features.receive.ui.LocalCountLineItem
import kotlinx.coroutines.flow.update
import org.slf4j.helpers.c_2
import app.picklist.UpdatePicklistWrapper
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import java.math.BigDecimal

// Updates one line item and stores the updated fulfillment on success.
// On error, publishes the matching [ScanError] and restores the fulfillment
// from the last loaded one.
internal suspend fun FulfillmentsViewModel.updateLineItemAction(item: LocalCountLineItem, count: BigDecimal) {
    when (
        val result = fulfillmentsRepository.updatePicklistLineItem(
            saleId = purchaseOrderId!!,
            lineItemId = item.lineItemId,
            quantityPicked = count,
        )
    ) {
        is ApiLoading<*> -> { /* in-flight */ }
        is SuccessResult<*> -> {
            val payload = result.data as UpdatePicklistWrapper
            // Only lastFulfillment changes on success; fulfillment itself is left untouched here.
            payload.updatePicklist?.let { c_2.Z(it.picklistFragment) }?.let {
                lastFulfillment.update { _ -> it }
            }
        }
        is GraphQlError -> {
            // A ScanCancel result is shown as LINE_ITEM_UPDATE_FAILED, so a cancel never reaches
            // the screen as its own status.
            val error = c_2.b0(result).let { if (it is ScanCancel) LINE_ITEM_UPDATE_FAILED else it }
            scanStatus.update { error }
            // Rolls fulfillment back to lastFulfillment so the screen drops the quantity that
            // failed to save.
            fulfillment.update { lastFulfillment.value }
        }
        else -> Unit
    }
}
