package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.core.RouteDefinition

// The pop-up options of the navigation callbacks: a merged callback class (returning Any?) stands for the
// PopUpToBuilder block, and a route object for its route pattern.

fun NavOptionsBuilder.popUpTo(route: String, popUpToBuilder: (Any?) -> Any?) =
    popUpTo(route) { popUpToBuilder(this) }

fun NavOptionsBuilder.popUpTo(route: RouteDefinition, popUpToBuilder: (Any?) -> Any?) =
    popUpTo(route.route) { popUpToBuilder(this) }

fun NavOptionsBuilder.popUpTo(route: RouteDefinition) = popUpTo(route.route)

/** Leaves the pop at its defaults (kind 17: not inclusive, state not saved). */
class NavOptionConfigurator(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        arg as PopUpToBuilder
        return Unit
    }
}

/** navArgument with a merged callback class (returning Any?) as its builder. */
fun navArgument(name: String, builder: (Any?) -> Any?): NamedNavArgument =
    androidx.navigation.navArgument(name) { builder(this) }
