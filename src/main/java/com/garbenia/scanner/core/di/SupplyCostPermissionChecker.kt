package com.garbenia.scanner.core.di

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository

class SupplyCostPermissionChecker(
    private val accountRepository: AccountRepository,
) {
    /** The account whose permissions the lightbox checks. */
    val accountStore: AccountRepository get() = accountRepository

    fun canViewSupplyCost(): Boolean = accountRepository.getUserDetailsBlocking().permissions
        .hasPermission(AccountRepository.Permission.VIEW_SUPPLY_COST)

    /** The same check under the name the lightbox's pricing analytics call. */
    fun hasSupplyPricePermission(): Boolean = canViewSupplyCost()
}
