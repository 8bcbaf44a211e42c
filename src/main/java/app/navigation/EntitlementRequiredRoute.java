/*
 * Declares the entitlement-required navigation route as one shared instance, also exposed as
 * definition, with empty lists.
 */
package app.navigation;

import java.util.List;

public final class EntitlementRequiredRoute extends AppRoute {
    /**
     * Mask 6 sets bit 2, so AppRoute replaces the null list with an empty one.
     */
    public static final EntitlementRequiredRoute route = new EntitlementRequiredRoute("entitlement_required", 6, 0, null);

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal, and the constant hashCode keeps this in line with the
        // equals/hashCode contract.
        if (this == obj) {
            return true;
        }
        if (obj instanceof EntitlementRequiredRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -219300611;
    }

    @Override
    public final String toString() {
        return "EntitlementRequired";
    }

    public EntitlementRequiredRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name the main graph builder reads. */
    public static final EntitlementRequiredRoute definition = route;
}
