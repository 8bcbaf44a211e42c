/*
 * Immutable state for completing a fulfillment, where only the picklist id has to be supplied up
 * front.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan

import fulfillment.FulfillmentType
import fulfillment.NamedFulfillmentType

data class FulfillmentsCompleteState(
    val fulfillmentNote: String?,
    val progress: CountState,
    val type: FulfillmentType,
    val error: ScanEvent?,
    val picklistId: String,
    val saleId: String?
) {
    /**
     * Starts with no note, sale or error, initial progress and a type named "Uninitialised", so
     * the picklist id is the only value the caller gives.
     */
    constructor(picklistId: String) : this(
        fulfillmentNote = null,
        progress = CountState.initial,
        error = null,
        type = NamedFulfillmentType("Uninitialised"),
        picklistId = picklistId,
        saleId = null
    )
}
