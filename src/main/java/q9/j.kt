package q9

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder

/** Navigation's navArgument under its shrunk name; the builder is any one-argument callback. */
object j {
    @JvmStatic
    fun f(name: String, builder: (Nothing) -> Any?): NamedNavArgument =
        androidx.navigation.navArgument(name) {
            @Suppress("UNCHECKED_CAST")
            (builder as (NavArgumentBuilder) -> Any?).invoke(this)
        }
}
