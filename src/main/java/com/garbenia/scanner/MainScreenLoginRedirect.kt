package com.garbenia.scanner

import androidx.navigation.NavHostController
import app.navigation.ReauthenticationRootRoute
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import com.garbenia.scanner.features.login.data.local.LoginLocalUnknownError

suspend fun MainScreenLoginRedirect(
    loginState: LoginLocalError,
    navController: NavHostController
) {
    // Only an unknown local error leads to reauthentication. Any other error leaves navigation as
    // it is.
    if (loginState is LoginLocalUnknownError) {
        navController.navigate(ReauthenticationRootRoute.route.path)
    }
}
