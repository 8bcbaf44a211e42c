/*
 * Sends edited line items for the transfer identified by transferId as one GraphQL mutation on
 * ioDispatcher, then hands the executed response to a_2.u to form the RequestResult.
 */
package com.garbenia.scanner.features.transfers.data.local

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import inputs.EditLineItemInput
import kotlinx.coroutines.withContext
import operations.EditStockTransferProductsMutation
import result.RequestResult

suspend fun TransfersRepository.editStockTransferProducts(
    transferId: String,
    lineItems: List<EditLineItemInput>
): RequestResult {
    return withContext(ioDispatcher) {
        // The whole lineItems list goes in a single request, so an empty list still makes a
        // network call.
        val response = apolloClient.mutation(
            EditStockTransferProductsMutation(transferId, lineItems)
        ).fetchPolicy(FetchPolicy.NetworkFirst)
        a_2.u(response.execute())
    }
}
