package app.navigation;

import java.util.List;

/**
 * Equality is by class alone, with a constant hash.
 */
public final class ProductLookupRoute extends AppRoute {
    /**
     * Bit 2 of mask 6 empties the first list. Since variant 8 is not 10, the second is empty too.
     */
    public static final ProductLookupRoute route = new ProductLookupRoute("products_lookup", 6, 8, null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProductLookupRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1424011885;
    }

    @Override
    public final String toString() {
        return "ProductLookup";
    }

    public ProductLookupRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name other files read. */
    public static final ProductLookupRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final ProductLookupRoute definition = route;
}
