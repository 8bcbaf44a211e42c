/*
 * Queries the outlets accessible to the user and stores each resulting list as the customer
 * options. Each API result passes through the outlet result collector, which emits outlet lists,
 * and those lists are written to the view model.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.ApiResult
import com.mitenex.saleshistory.core.networking.getResultOrErrorAsFlow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.transform
import app.picklist.OutletsQuery
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import outlet.OutletOption

internal suspend fun SaleFiltersViewModel.observeCustomers() {
    val outletsQuery = OutletsQuery(
        after = Absent,
        userAccessibleOnly = Present(true),
    )
    // collectLatest cancels handling of an older list if a newer one arrives before it finishes.
    networkingClient.apolloClient
        .query(outletsQuery)
        .getResultOrErrorAsFlow()
        .transform<ApiResult, ImmutableList<OutletOption>> { OutletResultCollector(this, this@observeCustomers).emit(it) }
        .collectLatest(this::updateCustomerOptions)
}
