/*
 * Marks a failed submit and keeps the ids collected before the failure.
 */
package com.garbenia.scanner.features.receive.data

data class SubmitResponseError(
    val patchedItemIds: List<String>
) : ReceiveDataMarker()
