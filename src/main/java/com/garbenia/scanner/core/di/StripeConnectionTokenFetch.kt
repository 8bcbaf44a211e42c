package com.garbenia.scanner.core.di

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.getPreferenceFlow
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
    // first() suspends until the selected outlet's id is read; the token is the outlet's (the
    // endpoint's outlets/{outletId}).
    userPreferencesRepository.getPreferenceFlow().first()?.let { accountId ->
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
