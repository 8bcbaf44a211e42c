/*
 * Replaces the stored customer options with the given outlet list, discarding the previous list
 * entirely.
 */
package com.mitenex.saleshistory.ui.filters

import outlet.OutletOption as Outlet
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.update

internal fun SaleFiltersViewModel.updateCustomerOptions(
    outlets: ImmutableList<Outlet>,
) = customerOptions.update { outlets }
