/*
 * Declares the reauthentication root route as one shared instance, also exposed as definition,
 * with no deep links or arguments.
 */
package app.navigation;

import java.util.List;

public final class ReauthenticationRootRoute extends AppRoute {
    /**
     * Mask 6 sets bit 2, so AppRoute replaces the null list with an empty one, and variant 0
     * leaves the second list empty.
     */
    public static final ReauthenticationRootRoute route = new ReauthenticationRootRoute("reauthentication_root", 6, 0, null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReauthenticationRootRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 306857980;
    }

    @Override
    public final String toString() {
        return "ReauthenticationRoot";
    }

    public ReauthenticationRootRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name the main graph builder reads. */
    public static final ReauthenticationRootRoute definition = route;
}
