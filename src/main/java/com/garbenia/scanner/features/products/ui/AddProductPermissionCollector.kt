package com.garbenia.scanner.features.products.ui

import app.proto.user.UserDetails
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.FlowCollector

/** Collects [UserDetails] into a [Boolean] indicating whether the user has the add-product permission. */
class AddProductPermissionCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<UserDetails> {
    /**
     * A value is emitted for each UserDetails update, so downstream can receive the same result
     * repeatedly.
     */
    override suspend fun emit(value: UserDetails) {
        downstream.emit(value.permissions.hasPermission(AccountRepository.Permission.ADD_PRODUCT))
    }
}
