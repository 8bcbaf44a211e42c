package q9

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import kotlin.reflect.KClass

/** Navigation's toRoute under its shrunk name: the typed route object decoded from the entry's arguments. */
object l_2 {
    @Suppress("UNUSED_PARAMETER")
    inline fun <reified T : Any> n(entry: NavBackStackEntry, route: KClass<T>): T = entry.toRoute<T>()
}
