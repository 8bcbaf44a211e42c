/*
 * Loads the current user's details once and writes to canAddProduct whether their permission list
 * includes ADD_PRODUCT.
 */
package com.garbenia.scanner.features.receive.ui

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.CoroutineScope

internal class ReceivingViewModelPermissionObserver(private val model: ReceivingViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val user = model.accountRepository.getUserDetails()
        val canAdd =
            hasPermission(user.permissionsList, AccountRepository.Permission.ADD_PRODUCT)
        model.canAddProduct.value = canAdd
    }
}
