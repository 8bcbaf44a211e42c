/*
 * Defines the single route object for path "sku_lookup", built with 4, 8 and a one-item deep-link
 * list. Equality is by type, with a constant hash.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import r2.DestinationListHelper;

public final class SkuLookupRoute extends AppRoute {
    /**
     * Must stay above the route alias at the end of the class. Static fields initialise in textual
     * order, so moving this below the alias would leave route null.
     */
    public static final SkuLookupRoute instance = new SkuLookupRoute("sku_lookup", 4, 8, CollectionsKt.listOf(DestinationListHelper.o(new NavConfigLambda2(4))));

    public SkuLookupRoute(String route, int uiIcon, int contentDescription, List deepLinks) {
        super(route, uiIcon, contentDescription, deepLinks);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SkuLookupRoute;
    }

    @Override
    public int hashCode() {
        return -1190888933;
    }

    @Override
    public String toString() {
        return "SkuLookup";
    }

    /** The same route under the name other files read. */
    public static final SkuLookupRoute route = instance;
}
