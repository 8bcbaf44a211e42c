/*
 * Defines the single route object for path "inventory_adjust_standard" with kind 2. The equals
 * method accepts any AdjustStandardProductRoute, and the constant hashCode keeps equal objects
 * hashing alike.
 */
package app.navigation;

public final class AdjustStandardProductRoute extends AppRoute {
    public static final AdjustStandardProductRoute instance = new AdjustStandardProductRoute("inventory_adjust_standard", 2);

    public AdjustStandardProductRoute(String route, int kind) {
        super(route, kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AdjustStandardProductRoute;
    }

    @Override
    public int hashCode() {
        return -1941740780;
    }

    @Override
    public String toString() {
        return "AdjustStandardProduct";
    }
}
