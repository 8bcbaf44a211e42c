/*
 * Adds new line items to an existing stock transfer through a GraphQL mutation, run on the
 * repository's ioDispatcher, and returns the RequestResult that a_2.u builds from the executed
 * response.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import inputs.NewLineItemInput
import kotlinx.coroutines.withContext
import operations.AddNewLineItemsToStockTransferMutation
import result.RequestResult

suspend fun TransfersRepository.addNewLineItemsToStockTransfer(
    transferId: String,
    lineItems: List<NewLineItemInput>
): RequestResult {
    return withContext(ioDispatcher) {
        val response =
            apolloClient.mutation(AddNewLineItemsToStockTransferMutation(transferId, lineItems)).fetchPolicy(
                FetchPolicy.NetworkFirst
            )
        // execute() suspends until the server answers, so the caller's coroutine waits for the
        // full round trip.
        a_2.u(response.execute())
    }
}
