package com.garbenia.scanner.features.fulfillments.ui.list

import app.proto.user.UserDetails

// The three steps ListPagingCollector applies to each page of picklists.

/** Turns each loaded picklist into a list row, marked by whom it is assigned to. */
internal fun listStateFilter(user: UserDetails): suspend (FulfillmentResponse) -> FulfillmentItem =
    { FulfillmentsListViewModel.toFulfillmentItem(it, user.id) }

internal fun dataWithSeparators(): suspend (FulfillmentItem) -> PicklistActionBase = ::dataWithSeparatorsElement

internal fun addHeaders(): suspend (PicklistActionBase?, PicklistActionBase?) -> PicklistActionBase? = ::addHeadersSeparator
