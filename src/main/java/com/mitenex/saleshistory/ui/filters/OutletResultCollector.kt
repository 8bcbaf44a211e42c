/*
 * Converts outlet picklist responses into the OutletOption choices and emits a list downstream for
 * every result, an empty one when nothing usable arrives. A CollectionResult also sets the view
 * model's filterOptions to FilterErrorState before its empty list is emitted.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.ApiResult
import com.mitenex.saleshistory.core.networking.CollectionResult
import com.mitenex.saleshistory.core.networking.DataResult
import com.mitenex.saleshistory.core.networking.FailureResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import outlet.OutletOption
import app.picklist.OutletsData

class OutletResultCollector(
    private val downstream: FlowCollector<ImmutableList<OutletOption>>,
    private val viewModel: SaleFiltersViewModel
) : FlowCollector<ApiResult> {

    override suspend fun emit(value: ApiResult) {
        val res: ImmutableList<OutletOption> = when(value) {
            is FailureResult -> {
                persistentListOf()
            }
            is CollectionResult -> {
                // The update ignores the previous value, so whatever filter state was loaded is
                // replaced.
                viewModel.filterOptions.update {
                    FilterErrorState
                }
                persistentListOf()
            }
            is DataResult -> {
                (value.value as OutletsData).connection?.outlets?.map {
                    // A missing connection or outlets list falls through to an empty list; the
                    // cast throws if the payload is not OutletsData.
                    OutletOption(name = it.outletFragment.name, id = it.outletFragment.id)
                }?.toImmutableList() ?: persistentListOf()
            }
            // ApiResult is not sealed; every result is one of the three above.
            else -> persistentListOf()
        }
        downstream.emit(res)
    }
}
