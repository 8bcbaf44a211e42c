package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType

/**
 * Builder callback of the pick-and-pack routes, chosen by [kind]: 0 to 2 pop back to pick_and_pack_root (not
 * inclusive) before navigating; 26 to 29 declare a String argument.
 */
class NavSetupBlock(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0, 1, 2 -> (arg as NavOptionsBuilder).popUpTo("pick_and_pack_root", NavOptionConfigurator(17))
            else -> (arg as NavArgumentBuilder).type = NavType.StringType
        }
    }
}
