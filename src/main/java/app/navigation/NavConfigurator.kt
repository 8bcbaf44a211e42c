/*
 * Holds many small navigation DSL blocks in one class, picked by an integer code. Each call casts
 * its argument to the builder that code expects and configures it. Depending on the code, it sets
 * an optional string argument defaulting to "", a boolean defaulting to false, a required
 * reference or string argument, a deep-link URI pattern, or popUpTo back-stack options. Codes 3
 * and 32 nest NavConfigurator(4) to make their popUpTo inclusive. Codes 26–28 and the else branch
 * use NavOptionConfigurator(17). The caller must pass the builder type that matches the code.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Configures a nav argument, deep link or navigate options, chosen by [constructor].
class NavConfigurator(private val constructor: Int) : (Any?) -> Unit {

    /**
     * The casts are unchecked until run time: passing a NavDeepLinkDslBuilder with code 0, for
     * example, throws ClassCastException at the cast.
     */
    override fun invoke(element: Any?) {
        when (constructor) {
            // Codes 0, 5, 6, 7, 8 and 10 do the same thing: they declare an optional string
            // argument that reads as "" when the route leaves it out.
            0 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            // Codes 1, 11, 17 and 25 set deep links that differ only in the tab query value.
            1 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                navDeepLink.uriPattern = "https://www.vendor.example/pos/retail/scanner-app?tab=counts"
            }

            2 -> {
                val navOptions = element as NavOptionsBuilder
                // Without inclusive, CountRootRoute stays on the stack and everything above it is
                // removed.
                navOptions.popUpTo(CountRootRoute.route.path)
            }

            3 -> {
                val navOptions = element as NavOptionsBuilder
                // Code 4 makes the pop inclusive, so CreateCountRoute itself is removed too.
                navOptions.popUpTo(CreateCountRoute.route.path, NavConfigurator(4))
            }

            // Reached only as the nested block of codes 3 and 32, where the element is a
            // PopUpToBuilder rather than a NavOptionsBuilder.
            4 -> {
                val popUpTo = element as PopUpToBuilder
                popUpTo.inclusive = true
            }

            5 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            6 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            7 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            8 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            9 -> {
                val navArgument = element as NavArgumentBuilder
                // The only boolean argument; it reads false when absent.
                navArgument.type = NavType.BoolType
                navArgument.defaultValue = false
            }

            10 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.defaultValue = ""
            }

            11 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                navDeepLink.uriPattern = "https://www.vendor.example/pos/retail/scanner-app?tab=inventory"
            }

            12 -> {
                val navArgument = element as NavArgumentBuilder
                // Codes 12, 13, 15, 16, 18, 19, 20 and 24 declare reference arguments that are
                // non-null and have no default, so the route must supply them.
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            13 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            14 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                // The {listId} placeholder binds to the argument of the same name when this link
                // opens.
                navDeepLink.uriPattern = "scanner://most_recent_list/{listId}"
            }

            15 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            16 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            17 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                navDeepLink.uriPattern = "https://www.vendor.example/pos/retail/scanner-app?tab=list"
            }

            18 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            19 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            20 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            21 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                // Codes 21–23 are required non-null strings, unlike the optional strings above
                // that default to "".
                navArgument.nullable = false
            }

            22 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = false
            }

            23 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.StringType
                navArgument.nullable = false
            }

            24 -> {
                val navArgument = element as NavArgumentBuilder
                navArgument.type = NavType.ReferenceType
                navArgument.nullable = false
            }

            25 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                navDeepLink.uriPattern = "https://www.vendor.example/pos/retail/scanner-app?tab=pick_and_pack"
            }

            26 -> {
                val navOptions = element as NavOptionsBuilder
                // Codes 26, 27, 28 and the else branch are identical: each pops back to
                // PickAndPackRoot, and NavOptionConfigurator(17) configures the pop.
                navOptions.popUpTo(PickAndPackRoot.route, NavOptionConfigurator(17))
            }

            27 -> {
                val navOptions = element as NavOptionsBuilder
                navOptions.popUpTo(PickAndPackRoot.route, NavOptionConfigurator(17))
            }

            28 -> {
                val navOptions = element as NavOptionsBuilder
                navOptions.popUpTo(PickAndPackRoot.route, NavOptionConfigurator(17))
            }

            // The account deep link.
            30 -> {
                val navDeepLink = element as NavDeepLinkDslBuilder
                navDeepLink.uriPattern = "scanner://account"
            }

            // Back to account info, which stays on the stack.
            31 -> {
                val navOptions = element as NavOptionsBuilder
                navOptions.popUpTo(AccountInfoRoute.route.path)
            }

            // Back to login, which is removed as well.
            32 -> {
                val navOptions = element as NavOptionsBuilder
                navOptions.popUpTo(LoginRoute.route.path, NavConfigurator(4))
            }

            else -> {
                val navOptions = element as NavOptionsBuilder
                // Code 29, like any unlisted code, lands here, so an unknown code is treated as a
                // NavOptionsBuilder.
                navOptions.popUpTo(PickAndPackRoot.route, NavOptionConfigurator(17))
            }
        }
    }
}
