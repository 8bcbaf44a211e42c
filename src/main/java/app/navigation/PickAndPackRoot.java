/*
 * Declares the pick-and-pack root route with one deep link, exposed under three names that all
 * hold the same instance.
 */
package app.navigation;

import java.util.List;

import app.links.DestinationListHelper;

import kotlin.collections.CollectionsKt;

public final class PickAndPackRoot extends AppRoute {
    /**
     * This three-argument constructor hands mask 4 and the list straight to RouteDefinition,
     * unlike the mask-and-variant constructors. RouteAction navigates here with the literal
     * "pick_and_pack_root", which must stay equal to this path.
     */
    public static final PickAndPackRoot route = new PickAndPackRoot("pick_and_pack_root", 4, CollectionsKt.listOf(DestinationListHelper.navDeepLink(new NavConfigurator(25))));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PickAndPackRoot) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 1715353156;
    }

    @Override
    public final String toString() {
        return "PickAndPackRoot";
    }

    public PickAndPackRoot(String str, int i, List list) {
        super(str, i, list);
    }

    /** The same route under the name other files read. */
    public static final PickAndPackRoot INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final PickAndPackRoot definition = route;
}
