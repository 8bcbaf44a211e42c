/*
 * Same shape as the customer search state, but bound to the selected user and to the user
 * selection and deletion callbacks.
 */
package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState

internal fun SaleFiltersViewModel.buildUserSearchState(
    selected: SelectedSalesFilters,
    searchResult: NetworkState,
) = UserSearchState(
    onSelection = ::onSelectUser,
    onDelete = ::onDeleteUser,
    result = searchResult,
    selectedUser = selected.user,
)
