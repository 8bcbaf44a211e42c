/*
 * Defines the single route object for the "add_products_to_count" screen. The static block creates
 * it once when the class initializes, and it is compared by type alone.
 */
package app.navigation;

import java.util.List;

public final class AddProductsToCountRoute extends AppRoute {

    public static final AddProductsToCountRoute route;

    public AddProductsToCountRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Any two instances are equal whatever path they carry, so a freshly built copy matches
        // the shared one.
        return other instanceof AddProductsToCountRoute;
    }

    @Override
    public int hashCode() {
        return 189627996;
    }

    @Override
    public String toString() {
        return "AddProductsToCount";
    }

    static {
        AddProductsToCountRoute addProductsToCountRoute = new AddProductsToCountRoute("add_products_to_count", null, null, 6, 3);
        route = addProductsToCountRoute;
    }
}
