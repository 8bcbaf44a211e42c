/*
 * Declares the purchase order selection route at path "select_purchase_order/{listId}".
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectPurchaseOrderRoute extends AppRoute {
    /**
     * One listId argument matches the path placeholder. There are no deep links, and 2 and 6 go in
     * as flags and mask through the five-argument constructor.
     */
    public static final SelectPurchaseOrderRoute INSTANCE = new SelectPurchaseOrderRoute("select_purchase_order/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(18))), 2, 6);

    public SelectPurchaseOrderRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality depends only on the class, so a constant hashCode is consistent with it.
        return this == other || (other instanceof SelectPurchaseOrderRoute);
    }

    @Override
    public final int hashCode() {
        return 37406250;
    }

    @Override
    public final String toString() {
        return "SelectPurchaseOrder";
    }

    /** The same route under the name other files read. */
    public static final SelectPurchaseOrderRoute route = INSTANCE;
}
