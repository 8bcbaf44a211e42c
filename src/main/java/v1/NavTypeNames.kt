package v1

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

/**
 * The argument constructors (internal to Navigation) as functions over its public builders; their parameter types
 * differ a little from the constructors' so that the two do not clash (the call sites reach these).
 *
 * NavArgument(type, nullable, default, default present, default unknown); an unknown default stays Navigation's own affair.
 */
@Suppress("UNUSED_PARAMETER")
fun j(type: NavType<*>, nullable: Boolean, defaultValue: Any?, defaultPresent: Boolean, defaultUnknown: Boolean): NavArgument =
    NavArgument.Builder().setType(type).setIsNullable(nullable).apply {
        if (defaultPresent) setDefaultValue(defaultValue)
    }.build()

/** NamedNavArgument(name, argument). */
fun h_2(name: String, argument: NavArgument?): androidx.navigation.NamedNavArgument = navArgument(name) {
    argument!!
    type = argument.type
    nullable = argument.isNullable
    if (argument.isDefaultValuePresent) defaultValue = argument.defaultValue
}
