/*
 * Keeps the current login state in a state flow, filled from the authorization repository at
 * construction and on reload, and read by getCurrentSession. Session expiry replaces that state
 * with an error state. Storing a session writes only to the repository.
 */
package com.garbenia.scanner.features.login.data.local

import com.garbenia.scanner.app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.auth.AuthSession
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import sale.CustomerLink

class LoginSessionManager(
    private val authorizationRepository: AuthorizationRepository,
    private val analytics: AnalyticsLogger,
) {
    /**
     * The flow starts as Offline, which is not LoggedIn, so the read in init always goes to the
     * repository.
     */
    val sessionState = MutableStateFlow<LoginLocalError>(LoginLocalAuthError.Offline)

    /** The session state, under the name the sync manager reads it by. */
    val state: MutableStateFlow<LoginLocalError> get() = sessionState

    init {
        // Blocks the constructing thread until the stored session has been read.
        runBlocking {
            loginFromStorage(false)
        }
    }

    fun getCurrentSession(): AuthSession? = (sessionState.value as? LoggedIn)?.session

    suspend fun loginFromStorage(forceReload: Boolean): LoginLocalError {
        // Example: if the state is LoggedIn and forceReload is false, the same state is returned
        // with no repository read; if forceReload is true and nothing is stored, the result is
        // Unauthorized.
        val newState =
            if (sessionState.value is LoggedIn && !forceReload) {
                sessionState.value
            } else {
                authorizationRepository.get()?.let { LoggedIn(it) } ?: LoginLocalAuthError.Unauthorized
            }
        sessionState.update { newState }
        return newState
    }

    fun handleSessionExpired(reason: CustomerLink) {
        analytics.logEventWithParameters(
            AnalyticsEvent("session_expired", "authentication"),
            mapOf("reason" to reason.eventParam),
        )
        // After this, getCurrentSession returns null until loginFromStorage finds a stored
        // session.
        sessionState.update { LoginLocalUnknownError.INSTANCE }
    }

    suspend fun storeCurrentSession(session: AuthSession) {
        // sessionState is left unchanged, so an already LoggedIn state moves to this session only
        // after loginFromStorage(true).
        authorizationRepository.store(session)
    }
}
