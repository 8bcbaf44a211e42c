/*
 * Completes an OpenID login for LoginViewModel by exchanging the authorization code for tokens,
 * building an AuthState, storing the session and publishing LoggedIn. When a different user signs
 * in, it clears local data first. It then refreshes version, outlet, user and feature data and
 * sets outletCheckResult from the number of authorised outlets. It also starts background syncs.
 * Any exception resets outletCheckResult to idle and is logged, and isLoading is cleared on every
 * exit.
 */
package com.garbenia.scanner.features.login.ui

import androidx.lifecycle.viewModelScope
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.features.login.data.local.LoggedIn
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import net.openid.appauth.c
import net.openid.appauth.d
import net.openid.appauth.AuthorizationResponse
import session.AuthSession

internal suspend fun LoginViewModel.retrieveTokens(authorizationResponse: AuthorizationResponse, storeName: String) {
    try {
        val tokenResponse = authorizationRepository.exchangeCode(authorizationResponse)
        val authState = AuthState(createAuthServiceConfiguration())
        authState.c(authorizationResponse)
        authState.d(tokenResponse, null)
        // First authentication
        val email = accountRepository.getUserDetails().email
        val authSession = AuthSession(storeName, authState)
        loginSessionManager.storeCurrentSession(authSession)
        loginSessionManager.sessionState.getAndUpdate { LoggedIn(authSession) }
        val username = accountRepository.updateLocalUser().email
        // The email from getUserDetails is compared with the email that updateLocalUser returns
        // after the session is stored, and the result picks both the wipe and the outlet branch
        // below.
        val isSameUser = email == username
        // If it is another user that is logging in, log out the previous one first.
        if (!isSameUser && email!!.isNotEmpty()) {
            // The wipe runs only when the emails differ and the fetched email is not empty.
            logoutHelper.logoutAndClearDatabase()

            // Save the session again after the database was cleared
            loginSessionManager.storeCurrentSession(authSession)
            loginSessionManager.sessionState.getAndUpdate { LoggedIn(authSession) }
        }

        versionsRepository.getLatestVersionStatus()
        // Load outlets and preferences
        outletsRepository.outletsDataSyncExecutor.start()
        accountRepository.updateLocalUser()
        featuresRepository.updateFeatures()
        if (isSameUser) {
            // A returning user skips the outlet lookup and always gets LoginUiStateNoOutlets.
            outletCheckResult.value = OneShotValue(LoginUiStateNoOutlets)
        } else {
            val authorisedOutlets = outletsRepository.getAuthorisedOutlets()
            // For example, two outlets give LoginUiStateMultipleOutlets and no consignment sync
            // here, while one outlet has its id set as scope before consignments sync.
            when (authorisedOutlets.size) {
                0 -> {
                    outletCheckResult.value = OneShotValue(LoginUiStateNoOutlets)
                    syncManager.sync(SyncEntity.CONSIGNMENTS)
                }
                1 -> {
                    userPreferencesRepository.setOutletScope(
                        authorisedOutlets.first().id,
                    )
                    syncManager.sync(SyncEntity.CONSIGNMENTS)
                    outletCheckResult.value = OneShotValue(LoginUiStateNoOutlets)
                }
                else -> outletCheckResult.value = OneShotValue(LoginUiStateMultipleOutlets)
            }
        }

        // Runs in its own coroutine, so the syncs below do not wait for it.
        viewModelScope.launch {
            analytics.trackLogin()
        }

        syncManager.sync(
            SyncEntity.PRODUCTS,
            SyncEntity.SUPPLIERS,
            SyncEntity.TAGS,
            SyncEntity.BRANDS,
            SyncEntity.PRODUCT_TYPES,
        )
    } catch (e: Exception) {
        outletCheckResult.value = OneShotValue(LoginUiStateIdle.INSTANCE)
        logger.logException(e)
    } finally {
        // Runs after both success and failure.
        isLoading.value = false
    }
}
