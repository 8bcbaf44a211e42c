/*
 * Turns each emitted user details value into one boolean, whether its permissions include managing
 * purchase orders, and forwards that boolean downstream.
 */
package com.garbenia.scanner.features.receive.ui.list

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.FlowCollector
import app.proto.user.UserDetails

class PurchaseOrderPermissionCollector(
    val downstream: FlowCollector<Boolean>,
) : FlowCollector<UserDetails> {
    override suspend fun emit(value: UserDetails) {
        downstream.emit(
            value.permissions.hasPermission(AccountRepository.Permission.MANAGE_PURCHASE_ORDERS),
        )
    }
}
