package v1

import android.content.Context
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * Navigation's NavHostController under its shrunk name, with the shrunk members its callers use. The app's
 * controllers are made as this class (androidx.navigation.compose.B_2.k), so Java and Kotlin callers reach them.
 */
open class I_2(context: Context) : NavHostController(context) {
    /** Pops the top destination (back). */
    fun h(): Boolean = popBackStack()

    /** Navigates up. */
    fun g(): Boolean = navigateUp()

    /** Pops back to [route]. */
    fun i(route: String, inclusive: Boolean): Boolean = popBackStack(route, inclusive)

    /** Pops back to [route] (the name some callers use). */
    fun popBackStackTo(route: String, inclusive: Boolean): Boolean = popBackStack(route, inclusive)

    /** Navigates to [route] with options set by [builder] (a NavOptionsBuilder callback). */
    @Suppress("UNCHECKED_CAST")
    fun d(route: String, builder: (Nothing) -> Any?) =
        navigate(route) { (builder as (NavOptionsBuilder) -> Any?).invoke(this) }

    /** The back-stack entry of [route]. */
    fun a(route: String): NavBackStackEntry = getBackStackEntry(route)

    /** The current back-stack entry. */
    fun c(): NavBackStackEntry? = currentBackStackEntry
}
