/*
 * Declares the create-stock-transfer route, whose path "create_stock_transfer/{listId}" has one
 * placeholder.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CreateStockTransferRoute extends AppRoute {
    /**
     * Its one argument bears the placeholder's name, listId. Deep links are null, and 2 and 6 fill
     * flags and mask in the five-argument constructor.
     */
    public static final CreateStockTransferRoute INSTANCE = new CreateStockTransferRoute("create_stock_transfer/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(13))), 2, 6);

    public CreateStockTransferRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Instances are equal by type alone, so hashCode returns the same constant for all of
        // them.
        return this == other || (other instanceof CreateStockTransferRoute);
    }

    @Override
    public final int hashCode() {
        return 1697049726;
    }

    @Override
    public final String toString() {
        return "CreateStockTransfer";
    }

    /** The same route under the name other files read. */
    public static final CreateStockTransferRoute route = INSTANCE;
}
