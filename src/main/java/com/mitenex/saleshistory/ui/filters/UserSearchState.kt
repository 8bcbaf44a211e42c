package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState
import com.mitenex.saleshistory.core.networking.Success
import models.EntityRef

/**
 * Shared by user and customer search. Passing null to onUserSelected clears the selection.
 */
data class UserSearchState(
    val onSearchTermUpdated: (String) -> Unit,
    val onUserSelected: (EntityRef?) -> Unit,
    val results: NetworkState,
    val selectedUser: EntityRef?,
) {
    /** The users or customers a finished search found, as the filters sheet's dropdown lists them. */
    val found: List<EntityRef> get() = (results as? Success<*>)?.users.orEmpty().filterIsInstance<EntityRef>()
}
