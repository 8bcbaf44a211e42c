package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Route named "inventory_root". It is built with an empty list, whereas InventoryLinks passes a
 * one-element list.
 */
public final class InventoryRoot extends AppRoute {
    public static final InventoryRoot INSTANCE = new InventoryRoot("inventory_root", 4, CollectionsKt.emptyList());

    public InventoryRoot(String str, int i, List list) {
        super(str, i, list);
    }

    /**
     * All instances are equal because only the type is checked, and they share the constant
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryRoot)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1264990878;
    }

    @Override
    public String toString() {
        return "InventoryRoot";
    }

    /** The same route under the name other files read. */
    public static final InventoryRoot INVENTORY_ROOT = INSTANCE;

    /** The same route under the name the main graph builder reads. */
    public static final InventoryRoot definition = INSTANCE;
}
