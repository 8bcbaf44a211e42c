package com.garbenia.scanner.core.di

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import payment.ConnectionTokenApi
import kotlinx.coroutines.flow.first
import terminal.TokenCallback

/**
 * Ends in exactly one callback unless the request throws. It succeeds with the token, or fails
 * when no account id is stored or the response body has no token.
 */
internal suspend fun fetchConnectionToken(
    userPreferencesRepository: UserPreferencesRepository,
    callback: TokenCallback,
    connectionTokenService: ConnectionTokenApi
) {
    // first() suspends until the tax flow emits. That emitted value is then used as the account
    // id.
    userPreferencesRepository.outletId.first()?.let { accountId ->
        val response = connectionTokenService.fetchConnectionToken(accountId)
        val token = response.body()?.token
        if (token != null) {
            callback.onSuccess(token)
        } else {
            callback.onFailure(ConnectionTokenException("Failed to fetch connection token"))
        }
    } ?: run {
        callback.onFailure(ConnectionTokenException("Failed to fetch connection token"))
    }
}
