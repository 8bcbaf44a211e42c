/*
 * Marks the loaded fulfillment as fulfilled. It first checks the load state and the sale status,
 * then logs an analytics event and returns the repository's result.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import app.analytics.event.AnalyticsEvent
import app.analytics.event.AnalyticsSource
import app.fulfillment.Fulfillment
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import mapping.fulfillmentStatusOf
import com.mitenex.apollogql.type.FulfilmentType
import com.garbenia.scanner.core.shared.util.WrappedValue
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListAction
import org.slf4j.helpers.c_2

suspend fun FulfillmentOverviewViewModel.fulfillPicklistStateHolder(): ApiResult<*> {
    val value = loadState.value
    // If no fulfillment is loaded (for example NullValue, UnitValue or an error), it returns
    // ApiLoading without sending any request.
    if (value !is WrappedValue) {
        return ApiLoading<Nothing>()
    }
    // Only a sale whose status maps to PicklistListAction.retryAction may go on; any other status
    // returns a GraphQlError and never calls the repository.
    if (fulfillmentStatusOf((value.value as Fulfillment).sale) != PicklistListAction.retryAction) {
        return GraphQlError(message = "Cannot complete unpaid order")
    }
    val saleOrder = value.value as Fulfillment
    // A null note or sale id falls back to empty text, so the analytics map never holds null.
    var note = (saleOrder.note ?: "")
    var id = (saleOrder.sale?.id ?: "")
    analytics.logEvent(AnalyticsEvent("mark_as_fulfilled", "fulfillment", mapOf(Pair("note", note), Pair("sale_id", id)), AnalyticsSource.STANDARD))
    val type: FulfilmentType = c_2.a0(saleOrder.type)
    return fulfillmentsRepository.fulfillPicklist(purchaseOrderId!!, type) as ApiResult<*>
}
