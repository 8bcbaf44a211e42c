package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.getResultOrErrorAsFlow
import filtermodel.Outlet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import app.picklist.OutletsQuery
import queryinput.CustomFieldSet
import queryinput.Present

internal suspend fun SaleFiltersViewModel.observeCustomers() {
    val outletsQuery = OutletsQuery(
        customFieldSet = CustomFieldSet,
        isIncluded = Present(true),
    )
    // collectLatest cancels an unfinished update when a newer result arrives, so only the latest
    // outlet list is stored.
    networkingClient.apolloClient
        .query(outletsQuery)
        .getResultOrErrorAsFlow()
        .map { it.outlets.map(Outlet::of).toImmutableList() }
        .collectLatest(this::updateCustomerOptions)
}
