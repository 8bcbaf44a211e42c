/*
 * Signs out by resetting the repository's data store to the default auth session proto, discarding
 * the saved auth state and store name.
 */
package com.garbenia.scanner.features.login.data

import datastore.AuthSessionProto
import kotlinx.coroutines.CoroutineScope

class AuthorizationRepositoryDeleteLambda(private val repository: AuthorizationRepository) {
    suspend operator fun invoke(scope: CoroutineScope) = repository.dataStore.updateData {
        AuthSessionProto.getDefaultInstance()
    }
}
