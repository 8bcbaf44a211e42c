/*
 * Login state holding the restored session and a tablet flag.
 */
package com.garbenia.scanner.features.login.data.local

import session.AuthSession

data class LoggedIn(val session: AuthSession, val isTablet: Boolean = false) : LoginSessionState()
