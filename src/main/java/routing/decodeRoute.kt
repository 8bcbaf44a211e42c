package routing

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The route of class [route] decoded from the saved state, its custom argument types read through [typeMap]. */
fun <T : Any> SavedStateHandle.decodeRoute(route: KClass<T>, typeMap: Map<KType, NavType<*>> = emptyMap()): T =
    toRoute(route, typeMap)
