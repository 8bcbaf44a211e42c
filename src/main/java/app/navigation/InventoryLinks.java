package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Route named "inventory_links". INSTANCE is the shared instance that RouteGroups reads.
 */
public final class InventoryLinks extends AppRoute {
    public static final InventoryLinks INSTANCE = new InventoryLinks("inventory_links", 4, CollectionsKt.listOf(r2.d_2.o(new OutletAdapter(11))));

    public InventoryLinks(String str, int i, List list) {
        super(str, i, list);
    }

    /**
     * Equality checks only the type, so every InventoryLinks equals every other. hashCode returns
     * a constant to match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryLinks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 554290557;
    }

    @Override
    public String toString() {
        return "InventoryLinks";
    }

    /** The same route under the name other files read. */
    public static final InventoryLinks route = INSTANCE;

    /** The same route under the name the main graph builder reads. */
    public static final InventoryLinks definition = INSTANCE;
}
