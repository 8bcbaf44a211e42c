/*
 * Holds the shared "inventory_adjust_family" route, using the same two-argument constructor and
 * flag value 2 as the child adjust route.
 */
package app.navigation;

public final class AdjustVariantFamilyRoute extends AppRoute {

    public static final AdjustVariantFamilyRoute route;

    public AdjustVariantFamilyRoute(String path, int flags) {
        super(path, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality is by class only, so every instance counts as this route regardless of its
        // path.
        return other instanceof AdjustVariantFamilyRoute;
    }

    @Override
    public int hashCode() {
        return -2120000405;
    }

    @Override
    public String toString() {
        return "AdjustVariantFamily";
    }

    static {
        AdjustVariantFamilyRoute adjustVariantFamilyRoute = new AdjustVariantFamilyRoute("inventory_adjust_family", 2);
        route = adjustVariantFamilyRoute;
    }
}
