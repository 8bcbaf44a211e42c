/*
 * Fetches the current user's details and publishes to supplyPriceEnabledFlow whether their
 * permission list includes VIEW_SUPPLY_COST.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import kotlinx.coroutines.flow.update

// ==========================================
// Private Data Fetchers / Helpers
// ==========================================
 /** Loads permission to view supply cost. */
internal suspend fun JaldeRelImportVariantViewModel.loadSupplyCostPermission(accountRepository: AccountRepository) {
    val u = accountRepository.getUserDetails()
    val can = hasPermission(u.permissionsList, AccountRepository.Permission.VIEW_SUPPLY_COST)
    // The result is written even when false, so an earlier true is overwritten.
    supplyPriceEnabledFlow.update { can }
}
