/*
 * Defines the single route object for path "add_edit_product" with kind 1. Equality is by type, so
 * any two instances are equal, and the fixed hash stays consistent with that.
 */
package app.navigation;

public final class AddEditProductsRoute extends AppRoute {
    public static final AddEditProductsRoute instance = new AddEditProductsRoute("add_edit_product", 1);

    public AddEditProductsRoute(String route, int kind) {
        super(route, kind);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof AddEditProductsRoute;
    }

    @Override
    public int hashCode() {
        return 1632216883;
    }

    @Override
    public String toString() {
        return "AddEditProducts";
    }
}
