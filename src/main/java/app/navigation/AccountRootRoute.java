/*
 * Declares the account-root navigation route as one shared instance, also exposed as definition,
 * with no deep links or arguments.
 */
package app.navigation;

import java.util.List;

public final class AccountRootRoute extends AppRoute {
    /**
     * The null list never reaches the superclass: mask 6 has bit 2 set, so AppRoute swaps in an
     * empty list, and variant 0 makes the second list empty as well.
     */
    public static final AccountRootRoute route = new AccountRootRoute("account_root", 6, 0, null);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccountRootRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 411205312;
    }

    @Override
    public final String toString() {
        return "AccountRoot";
    }

    public AccountRootRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name the main graph builder reads. */
    public static final AccountRootRoute definition = route;
}
