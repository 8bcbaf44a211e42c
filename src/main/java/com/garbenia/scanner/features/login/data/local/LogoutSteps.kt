package com.garbenia.scanner.features.login.data.local

import androidx.core.content.pm.ShortcutManagerCompat
import com.apollographql.apollo.cache.normalized.apolloStore
import kotlinx.coroutines.flow.update

internal suspend fun LogoutHelper.logoutSteps(): Boolean {

    // Cancel pending jobs on logout
    workManager.cancelAllWork()

    // The session becomes Unauthorized before stored data is removed, so collectors see the logout
    // first.
    loginSessionManager.sessionState.update { LoginLocalAuthError.Unauthorized }

    // Remove all saved authorization data
    authorizationRepository.delete()
    // Remove account information
    accountRepository.delete()
    localCountRepository.clear()
    featuresRepository.clear()
    userPreferencesRepository.clear()

    // Remove shortcuts on users logging out
    ShortcutManagerCompat.removeAllDynamicShortcuts(shortcutManager.context)

    // Clear cache for GraphQL requests
    apolloClient.apolloStore.clearAll()

    // This always returns true, because a failing step throws instead.
    return true
}
