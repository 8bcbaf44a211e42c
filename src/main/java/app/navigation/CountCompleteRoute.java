/*
 * Defines the "count_complete" route, which carries a consignmentId argument in its query string;
 * one shared instance is created at class initialization.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class CountCompleteRoute extends AppRoute {

    public static final CountCompleteRoute route;

    public CountCompleteRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CountCompleteRoute;
    }

    @Override
    public int hashCode() {
        return -463141029;
    }

    @Override
    public String toString() {
        return "CountComplete";
    }

    static {
        // The {consignmentId} placeholder in the path and the single declared argument share one
        // name, so the two must stay identical; the argument uses the same NavConfigurator
        // selector 0 as CountRoute.
        CountCompleteRoute countCompleteRoute = new CountCompleteRoute("count_complete?consignmentId={consignmentId}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("consignmentId", new NavConfigurator(0))), 2, 3);
        route = countCompleteRoute;
    }
}
