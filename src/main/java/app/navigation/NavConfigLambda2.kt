/*
 * Configures Navigation builder objects for routes: each case casts its argument to the builder it
 * expects (NavOptionsBuilder, PopUpToBuilder, NavDeepLinkDslBuilder or NavArgumentBuilder) and
 * sets fields on it. Options cases call popUpTo and often pass another instance of this class,
 * which the library then calls with a PopUpToBuilder to set inclusive; this is how 16/17, 19/20,
 * 21/22 and 24/25 work as pairs. Argument cases set a type and a default value, which makes the
 * argument optional when a route omits it. Any index above 28 behaves like a String argument that
 * defaults to "0".
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

// Shared builder callback for nav options, pop-up rules, deep links and arguments; index selects the case.
class NavConfigLambda2(
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (index) {
            0 -> {
                val b = o as NavOptionsBuilder
                // This pops the entries above pick_and_pack_root, and the PopUpToBuilder is set up
                // by NavConfigLambda(17), which is a different class from case 17 here.
                b.popUpTo("pick_and_pack_root", NavConfigLambda(17))
            }

            1 -> {
                val b = o as NavOptionsBuilder
                b.popUpTo("pick_and_pack_root", NavConfigLambda(17))
            }

            2 -> {
                val b = o as NavOptionsBuilder
                b.popUpTo("pick_and_pack_root", NavConfigLambda(17))
            }

            3 -> {
                val b = o as NavDeepLinkDslBuilder
                val s = "https://www.retail-pos.example/pos/retail/scanner-app?tab=products"
                // The deep link only matches URIs that fit this https pattern.
                b.uriPattern = s
            }

            4 -> {
                val b = o as NavDeepLinkDslBuilder
                // A custom-scheme pattern lets a URI that is not https reach the same kind of
                // destination.
                val s = "scanner://product_lookup"
                b.uriPattern = s
            }

            5 -> {
                val b = o as NavArgumentBuilder
                // With an empty-string default, an omitted argument reads as "" and not as
                // missing.
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            6 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            7 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            8 -> {
                val b = o as NavArgumentBuilder
                // An omitted Boolean argument reads as true; for example, navigating without the
                // flag yields true.
                b.type = NavType.BoolType
                b.defaultValue = true
            }

            9 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            10 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.BoolType
                b.defaultValue = true
            }

            11 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.BoolType
                // This one defaults to false, unlike cases 8 and 10.
                b.defaultValue = false
            }

            12 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.BoolType
                b.defaultValue = false
            }

            13 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.BoolType
                b.defaultValue = false
            }

            14 -> {
                val b = o as NavDeepLinkDslBuilder
                val s = "https://www.retail-pos.example/pos/retail/scanner-app?tab=receiving"
                b.uriPattern = s
            }

            15 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            16 -> {
                val b = o as NavOptionsBuilder
                // Together with case 17 (inclusive), a back stack of [info, scan, other] becomes
                // [info, new]: the scan entry is removed along with everything above it.
                b.popUpTo(ReceiveScanRoute.route.route, NavConfigLambda2(17))
            }

            17 -> {
                val b = o as PopUpToBuilder
                b.inclusive = true
            }

            18 -> {
                val b = o as NavOptionsBuilder
                // No config lambda is passed, so inclusive keeps its false default: the entries
                // above the info route go, but the info entry stays.
                b.popUpTo(ReceiveInfoRoute.route.route)
            }

            19 -> {
                val b = o as NavOptionsBuilder
                // Case 20 sets inclusive to false explicitly, so the scan entry stays and only the
                // entries above it are removed.
                b.popUpTo(ReceiveScanRoute.route.route, NavConfigLambda2(20))
            }

            20 -> {
                val b = o as PopUpToBuilder
                b.inclusive = false
            }

            21 -> {
                val b = o as NavOptionsBuilder
                // NavActionLambda case 7 uses this pair, which removes the receive-complete entry
                // itself.
                b.popUpTo(ReceiveCompleteRoute.route.route, NavConfigLambda2(22))
            }

            22 -> {
                val b = o as PopUpToBuilder
                b.inclusive = true
            }

            23 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = ""
            }

            24 -> {
                val b = o as NavOptionsBuilder
                // Because case 25 is inclusive, the selling root entry is removed too, not just
                // the screens above it.
                b.popUpTo(SellingRootRoute.INSTANCE.route, NavConfigLambda2(25))
            }

            25 -> {
                val b = o as PopUpToBuilder
                b.inclusive = true
            }

            26 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                // The type is StringType, so "0" stays a String and is not parsed as a number.
                b.defaultValue = "0"
            }

            27 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                // A route that omits this argument shows this text as its value.
                b.defaultValue = "New transfer"
            }

            28 -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = "0"
            }

            else -> {
                val b = o as NavArgumentBuilder
                b.type = NavType.StringType
                b.defaultValue = "0"
            }
        }
    }
}
