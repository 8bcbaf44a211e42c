package app.navigation;

import java.util.List;

public final class SellingNavRoute extends AppRoute {
    /**
     * Arguments are null because "selling_nav" has no placeholders.
     */
    public static final SellingNavRoute INSTANCE = new SellingNavRoute("selling_nav", 6, 10, null);

    public SellingNavRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, consistent with the constant hashCode.
        return this == other || (other instanceof SellingNavRoute);
    }

    @Override
    public final int hashCode() {
        return -1267568001;
    }

    @Override
    public final String toString() {
        return "SellingNav";
    }

    /** The same route under the name the main graph builder reads. */
    public static final SellingNavRoute definition = INSTANCE;

    /** The same route under the name the register selection reads. */
    public static final SellingNavRoute start = INSTANCE;
}
