/*
 * Reads the stored auth session once and rebuilds it, returning null when no auth state is saved.
 */
package com.garbenia.scanner.features.login.data

import datastore.AuthSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import net.openid.appauth.AuthState

class AuthorizationRepositoryGetLambda(private val repository: AuthorizationRepository) {
    suspend operator fun invoke(scope: CoroutineScope): AuthSession? {
        // first() suspends until the data store yields its current value, then stops collecting.
        val proto = repository.dataStore.data.first()

        // A blank serialized state counts as no login; otherwise the JSON is parsed back into an
        // AuthState.
        return if (proto.authStateAsString.isNotBlank()) AuthSession(
            storeName = proto.storeName,
            authState = AuthState.jsonDeserialize(proto.authStateAsString),
        )
        else {
            repository.logger.info("No logged in user")
            null
        }
    }
}
