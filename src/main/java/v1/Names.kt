package v1

import androidx.lifecycle.ViewModel
import androidx.navigation.NavType

// Navigation's classes under the names the files import from this package (members keep their real names).
typealias ArgumentBuilder = androidx.navigation.NavArgumentBuilder
typealias AnimBuilder = androidx.navigation.AnimBuilder
typealias NavDestination = androidx.navigation.NavDestination
typealias NavGraph = androidx.navigation.NavGraph
typealias NavOptionsBuilder = androidx.navigation.NavOptionsBuilder
typealias PopUpToBuilder = androidx.navigation.PopUpToBuilder
typealias NavController = androidx.navigation.NavController
typealias NavHostController = androidx.navigation.NavHostController
typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

/** The argument types by the names the route callbacks use. */
object NavArgType {
    val STRING: NavType<String?> = NavType.StringType
}

/** The per-graph view model a back-stack entry's store holds (built from creation extras). */
class NavStateHolder : ViewModel()

/** The graph builder the main graph fills. */
typealias RouteGraphBuilder = androidx.navigation.NavGraphBuilder

/** The app's controller as the main graph builder takes it. */
typealias RouteNavController = I_2
