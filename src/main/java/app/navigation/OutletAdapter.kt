package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavType

/**
 * Builder callback of the list and inventory routes, chosen by [kind]: 11 the inventory deep link; the others
 * (12, 13, 15, 18, 19) declare the Int list id argument.
 */
class OutletAdapter(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            11 -> (arg as NavDeepLinkDslBuilder).uriPattern = "https://www.vendor.example/pos/retail/scanner-app?tab=inventory"
            else -> (arg as NavArgumentBuilder).type = NavType.IntType
        }
    }
}
