/*
 * Runs a terminal connection-token fetch in the injected scope and returns at once. The top-level
 * fetchConnectionToken receives the stored preferences, the token API and the caller's callback,
 * and the result reaches the caller only through that callback.
 */
package com.garbenia.scanner.core.di

import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.ConnectionTokenApi
import terminal.OpenRegisterRepository

class TerminalConnectionTokenProvider(
    private val scope: CoroutineScope,
    private val userPreferences: UserPreferencesRepository,
    private val connectionTokenSource: ConnectionTokenApi,
) {
    fun fetchConnectionToken(callback: OpenRegisterRepository) {
        scope.launch {
            // The qualified name picks the package-level function rather than this member of the
            // same name, which would call itself.
            com.garbenia.scanner.core.di.fetchConnectionToken(
                userPreferencesRepository = userPreferences,
                callback = callback,
                connectionTokenService = connectionTokenSource,
            )
        }
    }
}
