package com.garbenia.scanner.features.login.data.local

/**
 * Restores the stored login session at startup
 */
internal suspend fun LoginSessionManager.startupLoginFromStorage(): LoginSessionState {

    // At startup this passes true to loginFromStorage.
    return loginFromStorage(true)
}
