/*
 * Turns a stock transfers response into a failure carrying the first error message when
 * response.b() holds, or into the transfer list otherwise.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.apollographql.apollo.exception.DefaultApolloException
import app.graphql2.StockTransfer
import app.graphql2.StockTransfersQueryData
import l2.a
import l2.b
import com.apollographql.apollo.api.ApolloResponse

suspend fun extractTransfersListScreenPagerResult(response: ApolloResponse<StockTransfersQueryData>): Result<List<StockTransfer>> =
    if (response.b()) {
        val userErrorMessage = response.errors?.firstOrNull()?.message
        Result.failure(DefaultApolloException(userErrorMessage))
    } else {
        val data = response.a()
        // A missing stockTransfers at either level gives an empty list, not a failure.
        Result.success(data.stockTransfers?.stockTransfers ?: emptyList())
    }
