package com.garbenia.scanner.features.fulfillments.ui.list

import assignment.Optional2
import com.mitenex.apollogql.type.PicklistState
import com.garbenia.scanner.core.shared.util.formatDate
import java.util.Date

data class FulfillmentItem(
    val createdAt: Date,
    val orderNumber: String?,
    val customerName: String?,
    val pickedLineItemsCount: Int,
    val itemsExpected: Int,
    val lastUpdatedRelative: String?,
    val lastUpdated: Date,
    val note: String?,
    val state: PicklistState,
    val assignedToCurrentUser: Optional2,
    val id: String,
    val outstandingPaymentType: PicklistListItem,
) {
    /**
     * Computed once at construction. Separators compare these strings, so items with the same
     * formatted date share one header.
     */
    val formattedLastUpdated = formatDate(lastUpdated)

    /** The row's assignment header (PicklistListHeader.Loading, Hidden or AnotherUser) as the list's items read it. */
    val header: Optional2 get() = assignedToCurrentUser

    /** The row's payment action (a PicklistListAction) as the list's items read it. */
    val action: PicklistListItem get() = outstandingPaymentType
}
