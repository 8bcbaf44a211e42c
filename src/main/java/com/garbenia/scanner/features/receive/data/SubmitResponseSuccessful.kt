/*
 * Marks a finished submit, with its order number, patched ids and the send flag.
 */
package com.garbenia.scanner.features.receive.data

data class SubmitResponseSuccessful(
    val orderNumber: String?,
    val patchedItemIds: List<String>,
    val shouldUpdateToSend: Boolean
) : ReceiveDataMarker()
