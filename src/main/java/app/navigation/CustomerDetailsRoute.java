package app.navigation;

import java.util.List;

public final class CustomerDetailsRoute extends AppRoute {
    /**
     * Arguments are null because "customer_details" has no placeholders to fill.
     */
    public static final CustomerDetailsRoute INSTANCE = new CustomerDetailsRoute("customer_details", 6, 10, null);

    public CustomerDetailsRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, so hashCode returns one fixed value.
        return this == other || (other instanceof CustomerDetailsRoute);
    }

    @Override
    public final int hashCode() {
        return -823000776;
    }

    @Override
    public final String toString() {
        return "CustomerDetails";
    }

    /** The same route under the name other files read. */
    public static final CustomerDetailsRoute ROOT = INSTANCE;

    /** The same route under the name other files read. */
    public static final CustomerDetailsRoute route = INSTANCE;
}
