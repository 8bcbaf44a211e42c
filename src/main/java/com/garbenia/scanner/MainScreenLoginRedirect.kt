package com.garbenia.scanner

import androidx.navigation.NavHostController
import app.navigation.ReauthenticationRootRoute
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import com.garbenia.scanner.features.login.data.local.LoginLocalUnknownError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun MainScreenLoginRedirect(
    loginState: LoginLocalError,
    navController: NavHostController
) {
    // Only an unknown local error leads to reauthentication. Any other error leaves navigation as
    // it is.
    if (loginState is LoginLocalUnknownError) {
        // Once on each graph the NavHost sets: a rebuilt graph (setGraph) pops the back stack to its start.
        navController.currentBackStackEntryFlow.map { navController.graph }.distinctUntilChanged().collect {
            navController.navigate(ReauthenticationRootRoute.route.path)
        }
    }
}
