/*
 * Persists the authorization session in a DataStore of AuthSessionProto records and exchanges an
 * authorization response for tokens through the AppAuth service. get, store and delete each switch
 * to the injected IO dispatcher, and delete resets storage by writing the default proto instance.
 * get treats corrupted storage, which is logged and rethrown, differently from other failures,
 * which are logged and yield null.
 */
package com.garbenia.scanner.features.login.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import session.AuthSession
import session.AuthSessionProto
import session.toAuthSession
import session.toProto

/**
 * Stores the authorization session and exchanges authorization codes for tokens.
 */
class AuthorizationRepository(
    private val authorizationService: AuthorizationService,
    internal val dataStore: DataStore<AuthSessionProto>,
    private val ioDispatcher: CoroutineDispatcher,
) {
    internal val logger by lazyValue()

    /**
     * Authorization data read from the stored session, or null if it cannot be deserialised.
     */
    private val authState: Flow<AuthState?> = dataStore.data.map {
        // Any parse failure of the stored string maps to null, so the flow keeps emitting instead
        // of terminating with an exception.
        try {
            AuthState.jsonDeserialize(it.authStateAsString)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun delete() {
        withContext(ioDispatcher) {
            dataStore.updateData {
                AuthSessionProto.getDefaultInstance()
            }
        }
    }

    /**
     * Return stored session
     */
    suspend fun get(): AuthSession? = try {
        withContext(ioDispatcher) {
            dataStore.data.first().toAuthSession()
        }
    } catch (e: CorruptionException) {
        logger.severe("Authorization data is corrupted: $e")
        // Only corruption reaches the caller; every other exception is swallowed and reported as a
        // missing session.
        throw e
    } catch (e: Exception) {
        logger.severe("Cannot get stored authorization data")
        logger.logException(e)
        null
    }

    suspend fun exchangeCode(
        response: AuthorizationResponse
    ): TokenResponse? {
        // Suspends until the AppAuth callback fires; the exception argument is ignored, so a
        // failed request resumes with a null response.
        return suspendCoroutine { continuation ->
            authorizationService.performTokenRequest(
                response.createTokenExchangeRequest()
            ) { tokenResponse, _ ->
                continuation.resume(tokenResponse)
            }
        }
    }

    suspend fun store(session: AuthSession) {
        try {
            withContext(ioDispatcher) {
                dataStore.updateData {
                    session.toProto()
                }
            }
        } catch (e: Exception) {
            logger.severe("Cannot store authorization data: $e")
            // The exception is logged and then rethrown, so the caller must handle a failed write.
            throw e
        }
    }
}
