/*
 * Wraps one fulfillment in an ElementItem row for the paged list.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

internal suspend fun dataWithSeparatorsElement(fulfillment: FulfillmentItem): PicklistActionBase {
    return ElementItem(fulfillment)
}
