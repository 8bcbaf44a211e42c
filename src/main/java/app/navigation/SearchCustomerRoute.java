package app.navigation;

import java.util.List;

public final class SearchCustomerRoute extends AppRoute {
    /**
     * Arguments are null because "search_customer" has no placeholders to fill.
     */
    public static final SearchCustomerRoute INSTANCE = new SearchCustomerRoute("search_customer", 6, 10, null);

    public SearchCustomerRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, so hashCode returns one fixed value.
        return this == other || (other instanceof SearchCustomerRoute);
    }

    @Override
    public final int hashCode() {
        return 8769138;
    }

    @Override
    public final String toString() {
        return "SearchCustomer";
    }

    /** The same route under the name other files read. */
    public static final SearchCustomerRoute ROOT = INSTANCE;

    /** The same route under the name other files read. */
    public static final SearchCustomerRoute route = INSTANCE;
}
