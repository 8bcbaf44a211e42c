/*
 * Holds the five per-filter states used once filters are loaded; the user and customer filters
 * share the UserSearchState type, and toString prints it under the name Loaded.
 */
package com.mitenex.saleshistory.ui.filters

data class LoadedFilterState(
    val statusFilterState: StatusFilterState,
    val outletFilterState: OutletFilterState,
    val userFilterState: UserSearchState,
    val customerFilterState: UserSearchState,
    val noteFilterState: NoteSearchState
) : FilterRoot() {

    override fun toString(): String =
        "Loaded(statusFilterState=$statusFilterState, outletFilterState=$outletFilterState, userFilterState=$userFilterState, customerFilterState=$customerFilterState, noteFilterState=$noteFilterState)"
}
