package app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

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
                NavigationItem(ProductsRoute.instance.route as String, 2131952425, 2131230980, false),
                NavigationItem(InventoryRoot.INVENTORY_ROOT.route as String, 2131952078, 2131230951, false),
            ),
            RouteGroups.productRoutes + RouteGroups.inventoryRoutes,
            hasSellingEnabled = false
        )

        /**
         * Same as DEFAULT, but with the selling tab between products and inventory, and with
         * salesRoutes added to the reachable routes.
         */
        val SELLING_ENABLED = Destinations(
            listOf(
                NavigationItem(ProductsRoute.instance.route as String, 2131952425, 2131230980, false),
                NavigationItem(SellingRootRoute.instance.route as String, 2131952520, 2131231001, false),
                NavigationItem(InventoryRoot.INVENTORY_ROOT.route as String, 2131952078, 2131230951, false),
            ),
            RouteGroups.productRoutes + RouteGroups.inventoryRoutes + RouteGroups.sellRoutes,
            hasSellingEnabled = true
        )
    }
}
