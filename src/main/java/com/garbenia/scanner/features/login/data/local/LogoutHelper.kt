/*
 * Ends a user's session on logout and can also wipe the local database. The session manager,
 * repositories, database, WorkManager and Apollo client are held as internal fields. logout and
 * clearDatabase each switch to ioDispatcher. logoutAndClearDatabase runs them in that order, so
 * the tables are emptied only after logout returns.
 */
package com.garbenia.scanner.features.login.data.local

import androidx.work.WorkManager
import com.apollographql.apollo.ApolloClient
import app.context.holder.AppContextHolder
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.receive.data.LocalReceivingCountRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogoutHelper(
    internal val loginSessionManager: LoginSessionManager,
    internal val authorizationRepository: AuthorizationRepository,
    internal val accountRepository: AccountRepository,
    internal val featuresRepository: FeaturesRepository,
    internal val database: ScannerDatabase,
    internal val localCountRepository: LocalReceivingCountRepository,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val shortcutManager: AppContextHolder,
    internal val workManager: WorkManager,
    internal val apolloClient: ApolloClient,
) {
    /**
     * Runs on ioDispatcher so the blocking table clear stays off the caller's thread.
     */
    suspend fun clearDatabase() {
        withContext(ioDispatcher) {
            database.clearAllTables()
        }
    }

    /**
     * Suspends until logoutSteps finishes on ioDispatcher, and any exception it throws reaches the
     * caller.
     */
    suspend fun logout() {
        withContext(ioDispatcher) {
            // Cancels every WorkManager request of the app, not only login-related ones, then ends
            // the session and removes what the user left (see logoutSteps).
            logoutSteps()
        }
    }

    suspend fun logoutAndClearDatabase() {
        // If logout throws, clearDatabase is skipped and the tables keep their data.
        logout()
        clearDatabase()
    }
}
