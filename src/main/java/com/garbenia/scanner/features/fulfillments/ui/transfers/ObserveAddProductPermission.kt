/*
 * Reads the user's details once and copies into the search result state whether their permission
 * list includes the add-product permission.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.update

suspend fun PackingViewModel.observeAddProductPermission(): Unit {
    val user = accountRepository.getUserDetails()
    val canAddProduct = hasPermission(user.permissionsList, AccountRepository.Permission.ADD_PRODUCT)
    searchResult.update { it.copy(hasAddProductPermission = canAddProduct) }
}
