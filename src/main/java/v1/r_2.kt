package v1

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** NavController's navigate with its default arguments (the mask of defaults is not needed). */
object r_2 {
    /** Navigates to a route pattern. */
    @JvmStatic
    fun f(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
        navController.navigate(route, navOptions)

    /** Navigates to a typed (serializable) route object. */
    @JvmStatic
    fun e(navController: NavController, route: Any, navOptions: NavOptions?, mask: Int) =
        navController.navigate(route, navOptions)
}
