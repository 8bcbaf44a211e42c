/*
 * Saves a login session by writing its serialized auth state and store name into the repository's
 * data store in one atomic update.
 */
package com.garbenia.scanner.features.login.data

import datastore.AuthSession
import kotlinx.coroutines.CoroutineScope

class AuthorizationRepositoryStoreLambda(
    private val repository: AuthorizationRepository,
    private val loginSession: AuthSession
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        repository.dataStore.updateData {
            // Building from the current proto keeps any other fields unchanged.
            val builder = it.toBuilder()
            builder.setAuthStateAsString(loginSession.authState.jsonSerializeString())
            builder.setStoreName(loginSession.storeName)
            builder.build()
        }
}
