package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

// Route names grouped by the section they belong to.
public abstract class RouteGroups {
    public static final List<String> productRoutes = CollectionsKt.listOf(new String[]{(String) ProductsRoute.INSTANCE.path, (String) ProductLookupRoute.INSTANCE.path});
    /**
     * First use of RouteGroups initializes every route class listed here. Each route field is cast
     * to String, so a route of another type makes RouteGroups fail to initialize.
     */
    public static final List<String> inventoryRoutes = CollectionsKt.listOf(new String[]{(String) InventoryRoot.INSTANCE.path, (String) InventoryLinks.INSTANCE.path, (String) ReceivingRootRoute.INSTANCE.path, (String) ReceivingListRoute.INSTANCE.path, (String) CountRootRoute.INSTANCE.path, (String) CountListRoute.INSTANCE.path, (String) ListRootRoute.INSTANCE.path, (String) AllLists.INSTANCE.path, (String) PickAndPackRoot.INSTANCE.path, (String) PickAndPackTabsRoute.INSTANCE.path});
    public static final List<String> sellRoutes = CollectionsKt.listOf(new String[]{(String) SellingRootRoute.INSTANCE.path, (String) SellingCartRoute.INSTANCE.path});
}
