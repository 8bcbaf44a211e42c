/*
 * Declares the packing-summary route, whose path takes a transferName placeholder, with one
 * matching navigation argument.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

public final class PackingSummaryRoute extends AppRoute {
    /**
     * AppRoute's char constructor ignores 11 and '\0' and passes the argument list as the second
     * list. The argument name must match the {transferName} placeholder for the value to be filled
     * from the path.
     */
    public static final PackingSummaryRoute route = new PackingSummaryRoute("transfer_summary/{transferName}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("transferName", new NavSetupBlock(27))), 11, '\0');

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PackingSummaryRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -425430031;
    }

    @Override
    public final String toString() {
        return "PackingSummary";
    }

    public PackingSummaryRoute(String str, List list, int i, char c) {
        super(str, list, i, c);
    }
}
