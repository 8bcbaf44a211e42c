/*
 * Declares the account-info navigation route as one shared instance, also exposed as definition.
 * Its deep-link list reaches AppRoute as the first list.
 */
package app.navigation;

import java.util.List;

import app.links.DestinationListHelper;


import kotlin.collections.CollectionsKt;

public final class AccountInfoRoute extends AppRoute {
    /**
     * With mask 4 and variant 0, AppRoute keeps the deep-link list, because 4 & 2 is 0, and passes
     * an empty second list.
     */
    public static final AccountInfoRoute route = new AccountInfoRoute("account_info", 4, 0, CollectionsKt.listOf(DestinationListHelper.navDeepLink(new NavConfigurator(30))));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AccountInfoRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 410935948;
    }

    @Override
    public final String toString() {
        return "AccountInfo";
    }

    public AccountInfoRoute(String str, int i, int i1, List list) {
        super(str, i, i1, list);
    }

    /** The same route under the name the main graph builder reads. */
    public static final AccountInfoRoute definition = route;
}
