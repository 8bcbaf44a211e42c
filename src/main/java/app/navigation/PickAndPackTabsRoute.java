package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Equality is by class only, with a constant hash.
 */
public final class PickAndPackTabsRoute extends AppRoute {
    /**
     * No arguments or deep links. Mask 4 and the empty list pass straight to the parent.
     */
    public static final PickAndPackTabsRoute route = new PickAndPackTabsRoute("pick_and_pack_tabs", 4, CollectionsKt.emptyList());

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PickAndPackTabsRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1715398880;
    }

    @Override
    public final String toString() {
        return "PickAndPackTabs";
    }

    public PickAndPackTabsRoute(String str, int i, List list) {
        super(str, i, list);
    }

    /** The same route under the name other files read. */
    public static final PickAndPackTabsRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final PickAndPackTabsRoute definition = route;
}
