/*
 * Fetches the current user's details from the account repository and writes into the view model's
 * _isSaving state whether their permissions include ADD_PRODUCT.
 */
package com.garbenia.scanner.features.receive.ui.reconcile

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.update

internal suspend fun AddSkuToProductViewModel.loadUserPermissions() {
    val permissions = accountRepository.getUserDetails().permissions
    val canAddProduct = permissions.hasPermission(AccountRepository.Permission.ADD_PRODUCT)
    _isSaving.update { canAddProduct }
}
