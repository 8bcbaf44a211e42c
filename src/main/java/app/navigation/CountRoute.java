/*
 * Defines the "count" route, whose screen receives a consignmentId through the query string; one
 * shared instance is built at class initialization.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class CountRoute extends AppRoute {
    public static final CountRoute route;

    public CountRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        // Type alone decides equality, written as one expression with the same result as the
        // two-step checks in the sibling routes.
        return this == other || (other instanceof CountRoute);
    }

    @Override
    public int hashCode() {
        return -611281918;
    }

    @Override
    public String toString() {
        return "Count";
    }

    static {
        CountRoute countRoute = new CountRoute("count?consignmentId={consignmentId}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("consignmentId", new NavConfigurator(0))), 2, 3);
        route = countRoute;
    }
}
