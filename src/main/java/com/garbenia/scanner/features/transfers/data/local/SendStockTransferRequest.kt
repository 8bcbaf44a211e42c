/*
 * Sends the stock transfer identified by transferId through a GraphQL mutation on ioDispatcher and
 * returns the RequestResult that a_2.u builds from the executed response.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import kotlinx.coroutines.withContext
import stocktransfer.graphql.SendStockTransferMutation
import result.RequestResult

suspend fun TransfersRepository.sendStockTransfer(
    transferId: String,
): RequestResult {
    return withContext(ioDispatcher) {
        val response = apolloClient.mutation(
            SendStockTransferMutation(transferId)
        ).fetchPolicy(FetchPolicy.NetworkFirst)
        a_2.u(response.execute())
    }
}
