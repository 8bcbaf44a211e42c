/*
 * Declares the create-purchase-order route, whose path holds one {listId} segment.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CreatePurchaseOrderRoute extends AppRoute {
    /**
     * The single declared argument is named listId to match the path placeholder. Deep links are
     * null, and 2 and 6 go to the five-argument AppRoute constructor as flags and mask.
     */
    public static final CreatePurchaseOrderRoute INSTANCE = new CreatePurchaseOrderRoute("create_purchase_order/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(12))), 2, 6);

    public CreatePurchaseOrderRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by type only, so hashCode returns one constant for every instance.
        return this == other || (other instanceof CreatePurchaseOrderRoute);
    }

    @Override
    public final int hashCode() {
        return 597940778;
    }

    @Override
    public final String toString() {
        return "CreatePurchaseOrder";
    }

    /** The same route under the name other files read. */
    public static final CreatePurchaseOrderRoute route = INSTANCE;
}
