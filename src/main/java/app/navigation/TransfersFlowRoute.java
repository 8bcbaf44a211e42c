/*
 * Declares the transfers flow route, whose path carries a transferId placeholder, with one
 * matching navigation argument.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

public final class TransfersFlowRoute extends AppRoute {
    /**
     * Unlike the other transfer routes, ArgumentSetupBlock 3 configures transferId here. Mask 11
     * and '\0' are ignored, and the argument list becomes the second list.
     */
    public static final TransfersFlowRoute route = new TransfersFlowRoute("transfers/{transferId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("transferId", new ArgumentSetupBlock(3))), 11, '\0');

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransfersFlowRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1740830462;
    }

    @Override
    public final String toString() {
        return "TransfersFlow";
    }

    public TransfersFlowRoute(String str, List list, int i, char c) {
        super(str, list, i, c);
    }
}
