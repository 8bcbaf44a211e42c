package com.garbenia.scanner.features.account.ui

import com.garbenia.scanner.features.login.data.local.LoggedIn
import kotlinx.coroutines.flow.update

/**
 * Refreshes the retailer ID when the session is logged in.
 */
internal suspend fun AccountSettingsViewModel.refreshRetailerIdOnLogin() {
    // When not logged in, the registers value is left unchanged.
    if (sessionState.value is LoggedIn) _registers.update { userPreferences.getRetailerId() }
}
