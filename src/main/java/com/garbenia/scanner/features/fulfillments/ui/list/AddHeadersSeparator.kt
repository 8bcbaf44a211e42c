package com.garbenia.scanner.features.fulfillments.ui.list

import com.garbenia.scanner.core.shared.util.formatDate
import java.util.Date

// Picks the separator to insert between two list items, or null when both share the same date.
internal suspend fun addHeadersSeparator(
    itemBefore: PicklistActionBase?,
    itemAfter: PicklistActionBase?
): PicklistActionBase? {
    val before = itemBefore as? ElementItem
    val after = itemAfter as? ElementItem

    return if (before?.fulfillment?.formattedLastUpdated != after?.fulfillment?.formattedLastUpdated) {
        // With no item before it, a first item updated today gets the today header
        // (PicklistRetryAction) instead of a date header.
        if (before == null && after?.fulfillment?.formattedLastUpdated == formatDate(Date())) {
            PicklistRetryAction.INSTANCE
        } else {
            // Null when the list ends, so no trailing header is added.
            after?.fulfillment?.formattedLastUpdated?.let { DateHeader(it) }
        }
    } else {
        null
    }
}
