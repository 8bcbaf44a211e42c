/*
 * Builds the customer search UI state from the search result, the selected customer and the view
 * model callbacks for selecting or deleting a customer.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState

internal fun SaleFiltersViewModel.buildCustomerSearchState(
    selected: SelectedSalesFilters,
    searchResult: NetworkState,
) = UserSearchState(
    onSelection = ::onSelectCustomer,
    onDelete = ::onDeleteCustomer,
    result = searchResult,
    selectedUser = selected.customer,
)
