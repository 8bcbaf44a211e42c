/*
 * Starts loading one sale for the details screen: a null id sets the loading state and stops,
 * otherwise the SaleQuery result flow is collected and each result goes to onSaleResult.
 */
package com.mitenex.saleshistory.ui.details

import app.sales.SaleQuery
import com.mitenex.saleshistory.core.networking.ApiResult
import com.mitenex.saleshistory.core.networking.ApolloClientHolder
import com.mitenex.saleshistory.core.networking.getResultOrErrorAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import sale.DetailsStateLoading

internal suspend fun SalesHistoryDetailsViewModel.loadSale(
    saleId: String?,
    networkingClient: ApolloClientHolder
) {
    if (saleId == null) {
        uiState.update { DetailsStateLoading }
        return
    }

    val saleQuery = SaleQuery(saleId)
    val saleResult: Flow<ApiResult> =
        networkingClient.apolloClient.query(saleQuery).getResultOrErrorAsFlow()

    // collectLatest suspends the caller until the flow completes, and cancels unfinished handling
    // of an older result when a newer one arrives.
    saleResult.collectLatest { result -> onSaleResult(result) }
}
