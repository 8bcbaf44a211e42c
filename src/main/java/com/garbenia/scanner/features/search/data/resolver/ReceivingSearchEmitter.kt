/*
 * Searches the line items of a receiving request on the device and emits the states to a flow
 * collector. If the request has the wrong type, the function emits a single Error with an empty
 * order number and stops. Otherwise it emits Loading and then a final state, and both carry the
 * request's order number.
 */
package com.garbenia.scanner.features.search.data.resolver

import com.garbenia.scanner.core.shared.util.Error
import com.garbenia.scanner.core.shared.util.Loading
import com.garbenia.scanner.core.shared.util.NoProductFound
import com.garbenia.scanner.core.shared.util.WithResult
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import searchrequest.ReceivingSearchRequest
import searchrequest.SearchRequest
import app.search.result.ReceivingResult

internal suspend fun FlowCollector<ReceivingResult>.emitReceivingSearch(
    request: SearchRequest,
    searchTerm: String
) {
    // The return stops the filter from running after the Error is emitted for a non-receiving
    // request.
    val receivingSearchRequest = (request as? ReceivingSearchRequest) ?: run {
        emit(
            ReceivingResult(
                receiveProducts = Error("Incorrect request type"),
                orderNumber = ""
            )
        )
        return
    }

    emit(
        ReceivingResult(
            receiveProducts = Loading(),
            orderNumber = receivingSearchRequest.orderNumber
        )
    )

    // Matches on product or variant name, or on a product code prefix
    val result = receivingSearchRequest.lineItems.toImmutableList().filter {
        // Matching is case-sensitive. The term "AB" matches the code "AB12" but not "ab12" or
        // "xAB1", and a null name never matches. An empty term matches every item with a non-null
        // name or at least one code.
        it.productName?.contains(searchTerm) == true ||
            it.variantName?.contains(searchTerm) == true ||
            it.productCodes.any { code -> code.startsWith(searchTerm) }
    }

    emit(
        ReceivingResult(
            receiveProducts = if (result.isEmpty()) {
                NoProductFound()
            } else {
                WithResult(result)
            },
            orderNumber = receivingSearchRequest.orderNumber
        )
    )
}
