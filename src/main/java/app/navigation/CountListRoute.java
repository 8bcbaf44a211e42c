package app.navigation;

import java.util.List;

public final class CountListRoute extends AppRoute {

    public static final CountListRoute route;

    public CountListRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality is by class only, matching the constant hashCode.
        return other instanceof CountListRoute;
    }

    @Override
    public int hashCode() {
        return -1184438336;
    }

    @Override
    public String toString() {
        return "CountList";
    }

    static {
        // No nested destinations or arguments; count_list is a plain path.
        CountListRoute countListRoute = new CountListRoute("count_list", null, null, 6, 3);
        route = countListRoute;
    }

    /** The same route under the name other files read. */
    public static final CountListRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final CountListRoute definition = route;
}
