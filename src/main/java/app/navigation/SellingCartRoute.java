/*
 * Declares the selling cart route at path "selling_cart" with no arguments. NavAction action 9
 * reads INSTANCE.path to reach it, and the route alias is the same object.
 */
package app.navigation;

import java.util.List;

public final class SellingCartRoute extends AppRoute {
    public static final SellingCartRoute INSTANCE = new SellingCartRoute("selling_cart", 6, 10, null);

    public SellingCartRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by class alone, matching the constant hash.
        return this == other || (other instanceof SellingCartRoute);
    }

    @Override
    public final int hashCode() {
        return -640230076;
    }

    @Override
    public final String toString() {
        return "SellingCart";
    }

    /** The same route under the name other files read. */
    public static final SellingCartRoute route = INSTANCE;
}
