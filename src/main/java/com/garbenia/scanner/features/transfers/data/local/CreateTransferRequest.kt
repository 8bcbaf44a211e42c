/*
 * Creates a stock transfer from one CreateStockTransferInput through a GraphQL mutation, switching
 * to ioDispatcher and returning whatever a_2.u derives from the executed response.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import inputs.CreateStockTransferInput
import kotlinx.coroutines.withContext
import stocktransfer.graphql.CreateStockTransferMutation
import result.RequestResult

suspend fun TransfersRepository.createTransfer(
    input: CreateStockTransferInput
): RequestResult {
    return withContext(ioDispatcher) {
        // NetworkFirst tells Apollo to try the server before any cached data.
        val response =
            apolloClient.mutation(CreateStockTransferMutation(input)).fetchPolicy(
                FetchPolicy.NetworkFirst
            )
        a_2.u(response.execute())
    }
}
