/*
 * Holds the shared "inventory_adjust_child" route, built through the two-argument superclass
 * constructor with only a path and flag value 2.
 */
package app.navigation;

public final class AdjustVariantChildRoute extends AppRoute {

    public static final AdjustVariantChildRoute route;

    public AdjustVariantChildRoute(String path, int flags) {
        super(path, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof AdjustVariantChildRoute;
    }

    @Override
    public int hashCode() {
        // A fixed number keeps hash codes equal for all instances, matching equals, which ignores
        // state.
        return -348047563;
    }

    @Override
    public String toString() {
        return "AdjustVariantChild";
    }

    static {
        AdjustVariantChildRoute adjustVariantChildRoute = new AdjustVariantChildRoute("inventory_adjust_child", 2);
        route = adjustVariantChildRoute;
    }
}
