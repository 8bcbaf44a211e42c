/*
 * Builds the two fixed navigation setups the app can show, one without selling and one with it,
 * each pairing the visible items with the routes they cover. Being Parcelable, a chosen setup can
 * be put in a Bundle.
 */
package app.navigation

import android.os.Parcelable
import com.garbenia.scanner.R
import kotlinx.parcelize.Parcelize

/**
 * hasSellingEnabled is given explicitly rather than derived from the lists, so it must be kept in
 * step with them whenever a setup changes.
 */
@Parcelize
data class Destinations(
    val navItems: List<NavigationItem>,
    val routes: List<String>,
    val hasSellingEnabled: Boolean,
) : Parcelable {
    companion object {
        // Each item: route, label string resource, icon drawable resource, flag
        val DEFAULT = Destinations(
            listOf(
                NavigationItem(ProductsRoute.instance.route as String, R.string.core_navigation_products, R.drawable.ic_nav_products, false),
                NavigationItem(InventoryRoot.INVENTORY_ROOT.route as String, R.string.core_navigation_inventory_root, R.drawable.ic_nav_inventory, false),
            ),
            RouteGroups.productRoutes + RouteGroups.inventoryRoutes,
            hasSellingEnabled = false
        )

        /**
         * Inserts the selling item between products and inventory, and appends the sell routes
         * after the other two groups.
         */
        val SELLING_ENABLED = Destinations(
            listOf(
                NavigationItem(ProductsRoute.instance.route as String, R.string.core_navigation_products, R.drawable.ic_nav_products, false),
                NavigationItem(SellingRootRoute.instance.route as String, R.string.core_navigation_sell, R.drawable.ic_nav_sell, false),
                NavigationItem(InventoryRoot.INVENTORY_ROOT.route as String, R.string.core_navigation_inventory_root, R.drawable.ic_nav_inventory, false),
            ),
            RouteGroups.productRoutes + RouteGroups.inventoryRoutes + RouteGroups.sellRoutes,
            hasSellingEnabled = true
        )
    }
}
