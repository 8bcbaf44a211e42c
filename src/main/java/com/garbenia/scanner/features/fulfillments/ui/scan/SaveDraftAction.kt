package com.garbenia.scanner.features.fulfillments.ui.scan

import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import app.graphql.response.ApiResult

// Logs analytics and saves the picklist as in progress through the repository,
// using the current fulfillment's note.
internal suspend fun FulfillmentsViewModel.saveDraftAction(): ApiResult<*> {
    val note = fulfillment.value?.note ?: ""
    // Logged before saving, so the event records the attempt whatever the outcome.
    analytics.logEvent(
        AnalyticsEvent(
            analyticsEvent = "save_as_inProgress",
            module = "fulfillment",
            parameters = mapOf("note" to note),
            backendTime = AnalyticsSource.FULFILLMENT,
        ),
    )
    // Reads the note again; with no fulfillment loaded, an empty note is saved rather than
    // failing.
    return fulfillmentsRepository.saveDraftPicklist(
        picklistId = purchaseOrderId!!,
        note = fulfillment.value?.note ?: "",
    ) as ApiResult<*>
}
