package v1

import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Navigation's builders and types under their shrunk names, with the shrunk members the callers use.

/** NavDeepLinkDslBuilder: c is its uriPattern. */
var androidx.navigation.NavDeepLinkDslBuilder.c: String?
    get() = uriPattern
    set(value) { uriPattern = value }

/** NavOptionsBuilder: a(route, builder) pops up to route with the PopUpToBuilder callback. */
@Suppress("UNCHECKED_CAST")
fun NavOptionsBuilder.a(route: String, builder: (Nothing) -> Any?) =
    popUpTo(route) { (builder as (PopUpToBuilder) -> Any?).invoke(this) }

/** PopUpToBuilder: a is inclusive, b saveState. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }

var PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) { saveState = value }

/** NavArgumentBuilder: a(value) sets the default value, b(type) the type; the property a is the built argument. */
fun NavArgumentBuilder.a(value: Any?) {
    defaultValue = value
}

fun NavArgumentBuilder.b(navType: NavType<*>) {
    type = navType
}

val NavArgumentBuilder.a: NavArgument get() = build()

/** NavArgument: a type, b nullable, c default value, d whether a default is present, e whether it is unknown. */
val NavArgument.a: NavType<Any?> get() = type
val NavArgument.b: Boolean get() = isNullable
val NavArgument.c: Any? get() = defaultValue
val NavArgument.d: Boolean get() = isDefaultValuePresent
val NavArgument.e: Boolean get() = false

/** NavType's kinds. */
val NavType.Companion.b: NavType<Int> get() = NavType.IntType
val NavType.Companion.c: NavType<IntArray?> get() = NavType.IntArrayType
val NavType.Companion.e: NavType<Long> get() = NavType.LongType
val NavType.Companion.f: NavType<LongArray?> get() = NavType.LongArrayType
val NavType.Companion.h: NavType<Float> get() = NavType.FloatType
val NavType.Companion.i: NavType<FloatArray?> get() = NavType.FloatArrayType
val NavType.Companion.k: NavType<Boolean> get() = NavType.BoolType
val NavType.Companion.l: NavType<BooleanArray?> get() = NavType.BoolArrayType
val NavType.Companion.n: NavType<String?> get() = NavType.StringType
val NavType.Companion.o: NavType<Array<String>?> get() = NavType.StringArrayType
