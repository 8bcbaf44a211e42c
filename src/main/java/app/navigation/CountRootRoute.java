/*
 * Defines the root of the count section: a "count_root" route with one nested destination, exposed
 * under three static names that all point to one object.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.navigation.destination.DestinationListHelper;

public final class CountRootRoute extends AppRoute {

    public static final CountRootRoute route;

    public CountRootRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CountRootRoute;
    }

    @Override
    public int hashCode() {
        return -1184253948;
    }

    @Override
    public String toString() {
        return "CountRoot";
    }

    static {
        // The destination list holds one entry from DestinationListHelper. INSTANCE and definition
        // sit below this block because static initializers run in source order; placed above it,
        // they would copy route before it is set and stay null.
        CountRootRoute countRootRoute = new CountRootRoute("count_root", CollectionsKt.listOf(DestinationListHelper.destinationOf(new NavConfigurator(1))), null, 4, 3);
        route = countRootRoute;
    }

    /** The same route under the name other files read. */
    public static final CountRootRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final CountRootRoute definition = route;
}
