/*
 * Turns the login session stream into a logged-in flag and passes each value to onSettingsChanged.
 * A newer session value cancels a settings load still running, and repeated equal flags each
 * trigger a reload.
 */
package com.garbenia.scanner.features.products.ui

import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun ProductLookupViewModel.observeAccountSettings(
    loginSessionManager: LoginSessionManager,
) {
    loginSessionManager.sessionState
        .map { session -> session != null }
        .collectLatest {
            onSettingsChanged(it)
        }
}
