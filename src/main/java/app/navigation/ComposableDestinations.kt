package app.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType

// Destinations whose content is a screen class in compiled shape (a Function4 of the animated scope, the back-stack
// entry, the composer and the changed flags): the content is invoked with the destination's composer.

/**
 * The content as a Function4 of four values. A plain checkcast, not Kotlin's function-type cast: that cast checks the
 * arity by the first FunctionN an object implements, and the runtime's composable lambdas implement Function2 first
 * (then Function3 … Function21), so `as Function4` throws for them.
 */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun Function4<*, *, *, *, *>.asScreen(): Function4<Any?, Any?, Any?, Any?, Any?> = uncheckedCast(this)

/** [value] as T with no check at all (the caller's use of it makes a plain checkcast). */
@PublishedApi
@Suppress("UNCHECKED_CAST")
internal fun <T> uncheckedCast(value: Any): T = value as T

@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: Function4<*, *, *, *, *>,
) = composable(route, arguments, deepLinks) { entry ->
    content.asScreen().invoke(this, entry, currentComposer, 0)
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> NavGraphBuilder.composable(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: Function4<*, *, *, *, *>,
) = composable<T>(typeMap = typeMap, deepLinks = deepLinks) { entry ->
    content.asScreen().invoke(this, entry, currentComposer, 0)
}

// The graph builder's shrunk calls (androidx.navigation.compose.B_2 h, f and j) land here. A route's lists may hold
// its arguments and its deep links together: each element goes where its type belongs.

private fun List<*>?.namedArguments(): List<NamedNavArgument> = orEmpty().filterIsInstance<NamedNavArgument>()

private fun List<*>?.links(): List<NavDeepLink> = orEmpty().filterIsInstance<NavDeepLink>()

/** A destination at a route pattern, its arguments and deep links taken from [first] and [second]. */
fun composableAt(builder: NavGraphBuilder, route: String, first: List<*>?, second: List<*>?, content: Function4<*, *, *, *, *>) =
    builder.composable(route, first.namedArguments() + second.namedArguments(), first.links() + second.links(), content)

/** A destination for a typed (serializable) route class. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> composableOf(
    builder: NavGraphBuilder,
    route: kotlin.reflect.KClass<T>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    deepLinks: List<NavDeepLink>,
    content: Function4<*, *, *, *, *>,
) = builder.composable(route = route, typeMap = typeMap, deepLinks = deepLinks) { entry ->
    content.asScreen().invoke(this, entry, currentComposer, 0)
}

/** A nested graph at [route] opening at [startDestination], filled by [content] (a NavGraphBuilder callback). */
@Suppress("UNCHECKED_CAST")
fun nestedGraph(builder: NavGraphBuilder, startDestination: String, route: String, first: List<*>?, second: List<*>?, content: Function1<*, *>) {
    val nested = NavGraphBuilder(builder.provider, startDestination, route)
    (first.namedArguments() + second.namedArguments()).forEach { nested.argument(it.name, it.argument) }
    (first.links() + second.links()).forEach { nested.deepLink(it) }
    (content as Function1<NavGraphBuilder, Any?>).invoke(nested)
    builder.destination(nested)
}
