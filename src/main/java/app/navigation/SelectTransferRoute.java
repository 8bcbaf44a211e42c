/*
 * Declares the stock transfer selection route at path "select_stock_transfer/{listId}".
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SelectTransferRoute extends AppRoute {
    /**
     * The one argument carries the placeholder's name, listId. Deep links are null, and 2 and 6
     * are passed as flags and mask.
     */
    public static final SelectTransferRoute INSTANCE = new SelectTransferRoute("select_stock_transfer/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(19))), 2, 6);

    public SelectTransferRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance equals every other, so hashCode returns one fixed value for all of them.
        return this == other || (other instanceof SelectTransferRoute);
    }

    @Override
    public final int hashCode() {
        return 728307310;
    }

    @Override
    public final String toString() {
        return "SelectTransfer";
    }

    /** The same route under the name other files read. */
    public static final SelectTransferRoute route = INSTANCE;
}
