package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Route names grouped by the section they belong to.
public abstract class RouteGroups {
    public static final List productRoutes = CollectionsKt.listOf(new String[]{(String) ProductsRoute.INSTANCE.route, (String) ProductLookupRoute.INSTANCE.route});
    /**
     * First use of RouteGroups initializes every route class listed here. Each route field is cast
     * to String, so a route of another type makes RouteGroups fail to initialize.
     */
    public static final List inventoryRoutes = CollectionsKt.listOf(new String[]{(String) InventoryRoot.INSTANCE.route, (String) InventoryLinks.INSTANCE.route, (String) ReceivingRootRoute.INSTANCE.route, (String) ReceivingListRoute.INSTANCE.route, (String) CountRootRoute.INSTANCE.route, (String) CountListRoute.INSTANCE.route, (String) ListRootRoute.INSTANCE.route, (String) AllLists.INSTANCE.route, (String) PickAndPackRoot.INSTANCE.route, (String) PickAndPackTabsRoute.INSTANCE.route});
    public static final List sellRoutes = CollectionsKt.listOf(new String[]{(String) SellingRootRoute.INSTANCE.route, (String) SellingCartRoute.INSTANCE.route});
}
