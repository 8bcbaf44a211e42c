package q9

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.serialization.decodeArguments
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

/** Navigation's toRoute under its shrunk name: the typed route object decoded from the entry's arguments. */
object l_2 {
    @JvmStatic
    @OptIn(InternalSerializationApi::class)
    fun <T : Any> n(entry: NavBackStackEntry, route: KClass<T>): T =
        route.serializer().decodeArguments(
            entry.arguments ?: Bundle(),
            entry.destination.arguments.mapValues { it.value.type },
        )
}
