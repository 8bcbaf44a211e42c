/*
 * Assembles the full loaded filter state from the option lists, the current selections and the two
 * search states. Each filter section is paired with the view model handler that reacts to its
 * changes.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.apollogql.type.SaleStatus
import filtermodel.Outlet
import kotlinx.collections.immutable.ImmutableList

/**
 * A null text filter becomes an empty note value, so the note field always receives a string.
 */
internal fun SaleFiltersViewModel.combineFilters(
    statuses: ImmutableList<SaleStatus>,
    outlets: ImmutableList<Outlet>,
    selected: SelectedSalesFilters,
    customerSearch: UserSearchState,
    userSearch: UserSearchState,
) = LoadedFilterState(
    status = StatusFilterState(
        statuses = statuses,
        selected = selected.status,
        actionHandler = ::onSelectStatus,
    ),
    outlet = OutletFilterState(
        outlets = outlets,
        selected = selected.outlet,
        actionHandler = ::onSelectOutlet,
    ),
    note = NoteSearchState(
        value = selected.textFilter.orEmpty(),
        actionHandler = ::onNoteChanged,
    ),
    user = userSearch,
    customer = customerSearch,
)
