/*
 * Fetches a connection token for a register through ConnectionTokenApi and unwraps the response
 * body, turning a missing body into an exception.
 */
package com.garbenia.scanner.features.payments.remote

import com.garbenia.scanner.features.payments.data.ConnectionTokenResponse
import payment.ConnectionTokenApi

class ConnectionTokenRepository(
    private val connectionTokenService: ConnectionTokenApi,
) {
    suspend fun getConnectionToken(registerId: String): ConnectionTokenResponse {
        val response = connectionTokenService.fetchConnectionToken(registerId)
        // A null body throws IllegalStateException, so callers get either a token response or an
        // exception, never null.
        return response.body() ?: throw IllegalStateException("Expected a non-null body for $response")
    }
}

/** The repository under the name the app's graph builds it by. */
typealias ConnectionTokenRepository2 = ConnectionTokenRepository
