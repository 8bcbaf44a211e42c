package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Declares a String argument of a transfer route (kinds 0 and 3). */
class ArgumentSetupBlock(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        (arg as NavArgumentBuilder).type = NavType.StringType
    }
}
