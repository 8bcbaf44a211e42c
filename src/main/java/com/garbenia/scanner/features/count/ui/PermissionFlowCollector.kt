package com.garbenia.scanner.features.count.ui

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import app.proto.user.UserDetails
import kotlinx.coroutines.flow.FlowCollector

/** Maps each user update to whether the user may manage inventory counts. */
class PermissionFlowCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        downstream.emit(value.permissions.hasPermission(AccountRepository.Permission.MANAGE_INVENTORY_COUNT))
    }
}
