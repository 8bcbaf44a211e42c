package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The arguments of update_order: 20 the list id (Int); 21 to 23 the order id, number and type (String). */
class RouteArgumentSetup(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        (arg as NavArgumentBuilder).type = if (kind == 20) NavType.IntType else NavType.StringType
    }
}
