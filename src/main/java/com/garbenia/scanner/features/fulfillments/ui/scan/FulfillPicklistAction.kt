package com.garbenia.scanner.features.fulfillments.ui.scan

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListAction
import mapping.fulfillmentStatusOf
import org.slf4j.helpers.c_2
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError

// Logs analytics, checks that the order is paid, and forwards the fulfillment
// type to the repository. Returns a GraphQlError for an unpaid order, or when
// no fulfillment type is available or the repository returns nothing.
internal suspend fun FulfillmentsViewModel.fulfillPicklistAction(): ApiResult<*> {
    val note = fulfillment.value?.note ?: ""
    val saleId = fulfillment.value?.sale?.id ?: ""
    // Logged before the paid check, so attempts on unpaid orders are still recorded.
    analytics.logEvent(
        AnalyticsEvent(
            analyticsEvent = "mark_as_fulfilled",
            module = "fulfillment",
            parameters = mapOf("note" to note, "sale_id" to saleId),
            backendTime = AnalyticsSource.FULFILLMENT,
        ),
    )
    // A null fulfillment skips this paid check and fails below with "No fulfillment type" instead.
    if (fulfillment.value?.let { fulfillmentStatusOf(it.sale) != PicklistListAction.retryAction } == true) {
        return GraphQlError(message = "Cannot complete unpaid order")
    }
    val current = fulfillment.value
        ?: return GraphQlError(message = "No fulfillment type")

    val type = c_2.a0(current.type)
        ?: return GraphQlError(message = "No fulfillment type")

    // A null repository result is reported with the same message as a missing type.
    return fulfillmentsRepository.fulfillPicklist(
        saleId = purchaseOrderId!!,
        fulfillmentType = type,
    ) as ApiResult<*>? ?: GraphQlError(message = "No fulfillment type")
}
