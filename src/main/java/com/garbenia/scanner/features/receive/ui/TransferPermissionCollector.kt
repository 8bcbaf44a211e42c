/*
 * Turns a stream of UserDetails into a stream of booleans. For each user it receives, it forwards
 * whether their permissions include CREATE_STOCK_TRANSFER.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository.Permission
import kotlinx.coroutines.flow.FlowCollector
import app.proto.user.UserDetails

class TransferPermissionCollector(
    val downstream: FlowCollector<Boolean>
): FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        val isPermitted = value.permissions.hasPermission(Permission.CREATE_STOCK_TRANSFER)
        // Emits once for every upstream value, so repeated details produce repeated results.
        downstream.emit(isPermitted)
    }
}
