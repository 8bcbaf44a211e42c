package app.navigation.core

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

/**
 * A destination of the app's navigation graph: its route pattern (also its path), the deep links that open it and
 * its arguments.
 */
abstract class RouteDefinition(
    @JvmField val route: String,
    @JvmField val deepLinks: List<NavDeepLink> = emptyList(),
    @JvmField val arguments: List<NamedNavArgument> = emptyList(),
) {
    @JvmField
    val path: String = route

    /** The route pattern under the name Java callers read. */
    @JvmField
    val name: String = route

    val args: List<NamedNavArgument> get() = arguments

    /** Bit 2 of [mask] leaves the deep links empty and bit 4 the arguments; [list] fills the other. */
    @Suppress("UNCHECKED_CAST")
    constructor(route: String, mask: Int, list: List<*>?) : this(
        route,
        if (mask and 2 != 0) emptyList() else (list ?: emptyList<NavDeepLink>()) as List<NavDeepLink>,
        if (mask and 4 != 0) emptyList() else (list ?: emptyList<NamedNavArgument>()) as List<NamedNavArgument>,
    )
}
