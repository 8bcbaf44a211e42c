package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.apollographql.apollo.exception.DefaultApolloException
import app.graphql2.StockTransfer
import graphql.TransfersQueryData
import l2.f_2

/**
 * Only the first entry's message is kept for the failure.
 */
suspend fun extractTransfersListScreenPagerResult(response: f_2<*>): Result<List<StockTransfer>> =
    if (response.b()) {
        val userErrorMessage = response.d?.firstOrNull()?.a
        Result.failure(DefaultApolloException(userErrorMessage))
    } else {
        // The cast throws if the data is not TransfersQueryData.
        val data = response.a() as TransfersQueryData
        // A missing stockTransfers block gives an empty list, not a failure.
        Result.success(data.stockTransfers?.stockTransfers ?: emptyList())
    }
