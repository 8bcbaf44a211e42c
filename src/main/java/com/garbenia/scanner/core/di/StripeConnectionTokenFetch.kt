package com.garbenia.scanner.core.di

import com.stripe.stripeterminal.external.models.ConnectionTokenException
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import payment.ConnectionTokenApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback

/**
 * Ends in exactly one callback unless cancelled. It succeeds with the token, or fails when no
 * account id is stored, the request throws, or the response body has no token.
 */
internal suspend fun fetchConnectionToken(
    userPreferencesRepository: UserPreferencesRepository,
    callback: ConnectionTokenCallback,
    connectionTokenService: ConnectionTokenApi
) {
    // first() suspends until the selected outlet's id is read; the token is the outlet's (the
    // endpoint's outlets/{outletId}).
    userPreferencesRepository.getPreferenceFlow().first()?.let { accountId ->
        val response = try {
            connectionTokenService.fetchConnectionToken(accountId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            callback.onFailure(ConnectionTokenException("Failed to fetch connection token", e))
            return
        }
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
