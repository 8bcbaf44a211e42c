package v1

import androidx.lifecycle.ViewModel
import androidx.navigation.NavType

/** The argument types by the names the route callbacks use. */
object NavArgType {
    val STRING: NavType<String?> = NavType.StringType
}

/** The per-graph view model a back-stack entry's store holds (built from creation extras). */
class NavStateHolder : ViewModel()

/** The app's controller as the main graph builder takes it. */
typealias RouteNavController = I_2
