/*
 * Holds three fixed lists of route paths, for products, inventory and selling. Each path is read
 * from a route singleton when this class initializes.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Route names grouped by the section they belong to.
public abstract class RouteGroups {
    public static final List<String> productRoutes = CollectionsKt.listOf(new String[]{ProductsRoute.INSTANCE.path, ProductLookupRoute.INSTANCE.path});
    /**
     * Ten paths, kept in array order; listing a route here initializes that route's class when
     * RouteGroups loads.
     */
    public static final List<String> inventoryRoutes = CollectionsKt.listOf(new String[]{InventoryRoot.INSTANCE.path, InventoryLinks.INSTANCE.path, ReceivingRootRoute.INSTANCE.path, ReceivingListRoute.INSTANCE.path, CountRootRoute.INSTANCE.path, CountListRoute.INSTANCE.path, ListRootRoute.INSTANCE.path, AllLists.INSTANCE.path, PickAndPackRoot.INSTANCE.path, PickAndPackTabsRoute.INSTANCE.path});
    public static final List<String> sellRoutes = CollectionsKt.listOf(new String[]{SellingRootRoute.INSTANCE.path, SellingCartRoute.INSTANCE.path});
}
