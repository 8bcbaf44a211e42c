package com.garbenia.scanner.core.di

import com.garbenia.scanner.features.login.data.local.LoginSessionManager

class LoginSessionProvider(
    val loginSessionManager: LoginSessionManager,
) {
    /** The session manager whose current session gives the access token. */
    val sessionManager: LoginSessionManager get() = loginSessionManager
}
