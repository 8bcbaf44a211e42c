/*
 * Maps each UserDetails emission to whether hasPermission finds CREATE_STOCK_TRANSFER among its
 * permissions, and passes that Boolean to the wrapped collector without keeping any state.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository.Permission
import kotlinx.coroutines.flow.FlowCollector
import app.proto.user.UserDetails

class StockTransferPermissionCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        downstream.emit(value.permissions.hasPermission(Permission.CREATE_STOCK_TRANSFER))
    }
}
