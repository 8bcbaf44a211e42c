package com.garbenia.scanner

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import app.navigation.LoginRoute
import app.navigation.ReauthenticationRootRoute
import app.navigation.routes.NavigationAction
import com.garbenia.scanner.core.navigation.parameters.AccountRoute
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import com.garbenia.scanner.features.login.data.local.LoginLocalUnknownError
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun MainScreenLoginRedirect(
    loginState: LoginLocalError,
    navController: NavHostController
) {
    // Only an unknown local error leads to reauthentication. Any other state only keeps the log in
    // that is under way.
    if (loginState is LoginLocalUnknownError) {
        // Once on each graph the NavHost sets: a rebuilt graph (setGraph) pops the back stack to its start.
        navController.currentBackStackEntryFlow.map { navController.graph }.distinctUntilChanged().collect {
            navController.navigate(ReauthenticationRootRoute.route.path)
        }
    } else {
        // A rebuilt graph pops the log in, or the outlet choice it opened: the one shown opens again on the new graph.
        var graph = navController.graph
        var shown: NavDestination? = null
        navController.currentBackStackEntryFlow.collect { entry ->
            val popped = shown.takeIf { navController.graph !== graph && it?.parent?.route == ReauthenticationRootRoute.route.path }
            graph = navController.graph
            shown = entry.destination
            // Unless the log in, still shown on its way out, has opened the choice meanwhile.
            if (popped?.let(::isLogIn) == true && navController.currentDestination?.let(::isLogIn) != true) {
                navController.navigate(ReauthenticationRootRoute.route.path)
                if (popped.route != LoginRoute.route.path) NavigationAction(navController, 13).invoke()
            }
        }
    }
}

private fun isLogIn(destination: NavDestination) =
    destination.route == LoginRoute.route.path || destination.hasRoute(AccountRoute.OutletSelection::class)
