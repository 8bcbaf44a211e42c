/*
 * List row wrapping one fulfillment, whose formatted update date drives header insertion.
 */
package com.garbenia.scanner.features.fulfillments.ui.list

data class ElementItem(
    val fulfillment: FulfillmentItem,
) : PicklistActionBase() {
    override fun toString() = "Element(fulfillment=$fulfillment)"
}
