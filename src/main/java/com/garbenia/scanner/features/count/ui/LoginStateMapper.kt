/*
 * Maps the local login result and permission flag to an AuthState; being logged in succeeds only
 * with permission.
 */
package com.garbenia.scanner.features.count.ui

import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.login.data.local.LoginLocalAuthError
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import com.garbenia.scanner.features.login.data.local.LoginLocalUnknownError

internal fun mapLoginState(
    error: LoginLocalError,
    authorized: Boolean,
): AuthState =
    when (error) {
        is LoggedIn -> if (authorized) ActionSuccessState else ActionFailureState
        // Offline is the only error that maps to ErrorState.
        LoginLocalAuthError.Offline -> ErrorState
        // Gives the same result as the else branch.
        LoginLocalAuthError.Unauthorized, is LoginLocalUnknownError -> ActionState
        else -> ActionState
    }
