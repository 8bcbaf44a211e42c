package com.garbenia.scanner.core.di

import com.garbenia.scanner.features.login.data.local.LoginSessionManager

class LoginSessionStore(
    private val loginSessionManager: LoginSessionManager,
) {
    /** The session manager whose current session gives the store's domain (the base URL). */
    val sessionManager: LoginSessionManager get() = loginSessionManager
}
