package com.mitenex.saleshistory.ui.filters

import com.mitenex.saleshistory.core.networking.NetworkState
import models.EntityRef

/**
 * Shared by user and customer search. Passing null to onUserSelected clears the selection.
 */
data class UserSearchState(
    val onSearchTermUpdated: (String) -> Unit,
    val onUserSelected: (EntityRef?) -> Unit,
    val results: NetworkState,
    val selectedUser: EntityRef?,
)
