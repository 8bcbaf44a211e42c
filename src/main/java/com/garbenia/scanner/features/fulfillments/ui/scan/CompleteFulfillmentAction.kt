package com.garbenia.scanner.features.fulfillments.ui.scan

import app.graphql.response.ApiResult

// Completes the picklist with the current fulfillment's note.
internal suspend fun FulfillmentsViewModel.completeFulfillmentAction(): ApiResult = repository.completePicklist(
    id = purchaseOrderId!!,
    note = fulfillment.value?.note ?: "",
)
