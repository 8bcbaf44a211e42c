package app.navigation;

import java.util.List;

public final class SellingRootRoute extends AppRoute {
    /**
     * Arguments are null because "selling_root" has no placeholders to fill.
     */
    public static final SellingRootRoute INSTANCE = new SellingRootRoute("selling_root", 6, 10, null);

    public SellingRootRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, so hashCode returns one fixed value.
        return this == other || (other instanceof SellingRootRoute);
    }

    @Override
    public final int hashCode() {
        return -639769850;
    }

    @Override
    public final String toString() {
        return "SellingRoot";
    }

    /** The same route under the name other files read. */
    public static final SellingRootRoute instance = INSTANCE;

    /** The same route under the name the main graph builder reads. */
    public static final SellingRootRoute definition = INSTANCE;
}
