package com.garbenia.scanner.features.fulfillments.ui.scan

import app.graphql.response.ApiResult

// Completes the picklist with the current fulfillment's note.
internal suspend fun FulfillmentsViewModel.completeFulfillmentAction(): ApiResult<*> = fulfillmentsRepository.completePicklist(
    picklistId = purchaseOrderId!!,
    note = fulfillment.value?.note ?: "",
) as ApiResult<*>
