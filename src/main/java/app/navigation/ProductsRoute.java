package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import r2.DestinationListHelper;

public final class ProductsRoute extends AppRoute {
    /**
     * Single shared instance. Its route string is "products_root", which is not the toString text.
     */
    public static final ProductsRoute instance = new ProductsRoute("products_root", 4, 8, CollectionsKt.listOf(DestinationListHelper.o(new NavConfigLambda2(3))));

    public ProductsRoute(String route, int uiIcon, int contentDescription, List deepLinks) {
        super(route, uiIcon, contentDescription, deepLinks);
    }

    @Override
    public boolean equals(Object obj) {
        // Every ProductsRoute equals every other one, so the fixed hash keeps equals and hashCode
        // consistent.
        if (this == obj) {
            return true;
        }
        return obj instanceof ProductsRoute;
    }

    @Override
    public int hashCode() {
        return -611647294;
    }

    @Override
    public String toString() {
        return "ProductsRoot";
    }

    /** The same route under the name other files read. */
    public static final ProductsRoute INSTANCE = instance;

    /** The same route under the name other files read. */
    public static final ProductsRoute route = instance;

    /** The same route under the name the main graph builder reads. */
    public static final ProductsRoute definition = instance;

    /** The same route under the name the main screen reads. */
    public static final ProductsRoute products = instance;
}
