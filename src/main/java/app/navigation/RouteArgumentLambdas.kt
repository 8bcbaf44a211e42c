package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Declares the optional search term of add_customer (kind 23): a String that may be left out. */
class RouteArgumentLambdas(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val builder = arg as NavArgumentBuilder
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = null
    }
}
