/*
 * Defines the shared "create_count" route, which takes no arguments and no nested destinations and
 * passes null for both lists.
 */
package app.navigation;

import java.util.List;

public final class CreateCountRoute extends AppRoute {

    public static final CreateCountRoute route;

    public CreateCountRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CreateCountRoute;
    }

    @Override
    public int hashCode() {
        return 1979842086;
    }

    @Override
    public String toString() {
        return "CreateCount";
    }

    static {
        // Uses mask 6 and flags 3, the same pair as the count list and add-products routes.
        CreateCountRoute createCountRoute = new CreateCountRoute("create_count", null, null, 6, 3);
        route = createCountRoute;
    }
}
