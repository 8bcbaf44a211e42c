package v1

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** NavController's navigate with its default arguments, by the names the callers use (see r_2). */
object NavActions {
    @JvmStatic
    fun navigateToPath(navController: NavController, path: String, navOptions: NavOptions?, mask: Int) =
        navController.navigate(path, navOptions)

    @JvmStatic
    fun navigate(navController: NavController, route: String, navOptions: NavOptions?, mask: Int) =
        navController.navigate(route, navOptions)

    @JvmStatic
    fun navigateToRoute(navController: NavController, route: Any, navOptions: NavOptions?, mask: Int) =
        navController.navigate(route, navOptions)
}
