/*
 * Flattens a GraphQL picklist fragment into plain properties, each computed once when the response
 * is built. A missing or unparseable timestamp makes createdAt and lastUpdated fall back to the
 * current time.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

import com.mitenex.apollogql.type.PicklistState
import com.garbenia.scanner.core.shared.util.formatRelativeTime
import com.garbenia.scanner.core.shared.util.parseUtcDate
import app.graphql.adapters.PicklistFragment
import mapping.fulfillmentStatusOf
import java.util.Date

data class FulfillmentResponse(
    val fragment: PicklistFragment,
) {
    val createdAt: Date = fragment.createdAt
        .toString()
        .parseUtcDate()
        ?: Date()
    /**
     * Holds the sale's invoice number; null when the fragment has no sale.
     */
    val customerName = fragment.sale?.invoiceNumber
    val customerDetails = fragment.sale?.customer?.let {
        // Joins only the non-null name parts, so a first name alone yields that name with no
        // trailing space.
        listOfNotNull(it.firstName, it.lastName).joinToString(" ")
    }
    val itemsCount = fragment.lineItems.size
    // Line items whose picked quantity already matches the ordered quantity
    val pickedCount = fragment.lineItems.count { it.pickedQuantity == it.quantity }
    val lastUpdated: Date = fragment.updatedAt
        .toString()
        .parseUtcDate()
        ?: Date()
    /**
     * Parses updatedAt again instead of reusing lastUpdated, so a failed parse leaves this null
     * rather than labelling the fallback time.
     */
    val lastUpdatedRelative: String? = fragment.updatedAt.toString().parseUtcDate()?.formatRelativeTime()
    val orderNumber: String? = fragment.note
    val state: PicklistState = fragment.state
    val id: String = fragment.id
    val outstandingPaymentType = fulfillmentStatusOf(fragment.sale)
    val noteBody = fragment.user?.id
    val noteAuthor = fragment.user?.displayName
}
