package com.garbenia.scanner.features.fulfillments.ui.scan

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import com.garbenia.scanner.features.fulfillments.ui.list.PicklistListAction
import common.ReceiveRoutes
import org.slf4j.helpers.c_2
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError

// Logs analytics, checks that the order is paid, and forwards the fulfillment
// type to the repository. Returns a GraphQlError for an unpaid order, or when
// no fulfillment type is available or the repository returns nothing.
internal suspend fun FulfillmentsViewModel.fulfillPicklistAction(): ApiResult {
    val note = fulfillment.value?.note ?: ""
    val saleId = fulfillment.value?.sale?.id ?: ""
    // Logged before the paid check, so attempts on unpaid orders are still recorded.
    analytics.logEvent(
        AnalyticsEvent(
            event = "mark_as_fulfilled",
            category = "fulfillment",
            extras = mapOf("note" to note, "sale_id" to saleId),
            source = AnalyticsSource.FULFILLMENT,
        ),
    )
    // A null fulfillment skips this paid check and fails below with "No fulfillment type" instead.
    if (fulfillment.value?.let { ReceiveRoutes.fulfillmentStatusOf(it.sale) != PicklistListAction.PAID } == true) {
        return GraphQlError(message = "Cannot complete unpaid order")
    }
    val current = fulfillment.value
        ?: return GraphQlError(message = "No fulfillment type")

    val type = c_2.a0(current.type)
        ?: return GraphQlError(message = "No fulfillment type")

    // A null repository result is reported with the same message as a missing type.
    return repository.fulfillPicklist(
        id = purchaseOrderId!!,
        type = type,
    ) ?: GraphQlError(message = "No fulfillment type")
}
