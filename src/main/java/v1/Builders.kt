package v1

import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Navigation's builders and types under their shrunk names, with the shrunk members the callers use.

/** Navigator (the navigators a controller is made with). */
typealias W = androidx.navigation.Navigator<*>

/** NavDeepLinkDslBuilder: c is its uriPattern. */
typealias A_2 = androidx.navigation.NavDeepLinkDslBuilder

var A_2.c: String?
    get() = uriPattern
    set(value) { uriPattern = value }

/** NavOptionsBuilder: a(route, builder) pops up to route with the PopUpToBuilder callback. */
typealias M_2 = NavOptionsBuilder

@Suppress("UNCHECKED_CAST")
fun M_2.a(route: String, builder: (Nothing) -> Any?) =
    popUpTo(route) { (builder as (PopUpToBuilder) -> Any?).invoke(this) }

/** PopUpToBuilder: a is inclusive, b saveState. */
typealias Y_2 = PopUpToBuilder

var Y_2.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }

var Y_2.b: Boolean
    get() = saveState
    set(value) { saveState = value }

/** NavArgumentBuilder: a(value) sets the default value, b(type) the type; the property a is the built argument. */
typealias k_2 = NavArgumentBuilder

fun k_2.a(value: Any?) {
    defaultValue = value
}

fun k_2.b(navType: NavType<*>) {
    type = navType
}

val k_2.a: NavArgument get() = build()

/** NavArgument: a type, b nullable, c default value, d whether a default is present, e whether it is unknown. */
typealias j = NavArgument

val NavArgument.a: NavType<Any?> get() = type
val NavArgument.b: Boolean get() = isNullable
val NavArgument.c: Any? get() = defaultValue
val NavArgument.d: Boolean get() = isDefaultValuePresent
val NavArgument.e: Boolean get() = false

/** NamedNavArgument. */
typealias h_2 = androidx.navigation.NamedNavArgument

/** NavType and its kinds. */
typealias T_2<T> = NavType<T>
typealias N_2<D> = NavType.EnumType<D>
typealias O_2<D> = NavType.ParcelableArrayType<D>
typealias P_2<D> = NavType.ParcelableType<D>
typealias Q_2<D> = NavType.SerializableArrayType<D>
typealias S_2<D> = NavType.SerializableType<D>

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
