/*
 * Declares the add-customer navigation route as a shared singleton. Its path carries a searchTerm
 * query placeholder, backed by one declared argument of that name. Equality goes by type alone,
 * and hashCode returns a fixed constant to stay consistent with it.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddCustomerRoute extends AppRoute {
    public static final AddCustomerRoute INSTANCE = new AddCustomerRoute("add_customer?searchTerm={searchTerm}", 2, 10,
            CollectionsKt.listOf(q9.j.f("searchTerm", new RouteArgumentLambdas(23))));

    public AddCustomerRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof AddCustomerRoute);
    }

    @Override
    public final int hashCode() {
        return -1402760621;
    }

    @Override
    public final String toString() {
        return "AddCustomer";
    }
}
