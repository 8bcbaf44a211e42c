package app.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavController

/** Navigation by route string, as route callbacks call it (the mask marks defaulted arguments; see v1.NavActions). */
object NavActions {
    /** Opens [route] on [navigator] with [navOptions]. */
    @JvmStatic
    fun navigateTo(navigator: NavController?, route: String, navOptions: NavOptions?, mask: Int) =
        v1.NavActions.navigate(navigator!!, route, navOptions, mask)
}
