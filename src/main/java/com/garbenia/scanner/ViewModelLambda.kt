package com.garbenia.scanner

import androidx.navigation.NavGraph.Companion.findStartDestination
import v1.I_2

/**
 * The bottom bar's select handler (route, index): opens the tab's root route once, popping back to the graph's
 * start with the left tab's state saved and the chosen tab's state restored.
 */
class ViewModelLambda(private val navController: I_2) : Function2<Any?, Any?, Unit> {
    override fun invoke(route: Any?, index: Any?) {
        navController.navigate(route as String) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
