/*
 * Declares the transfer-details route, whose path takes a transferId placeholder, with one
 * matching navigation argument.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

public final class TransferDetailsRoute extends AppRoute {
    /**
     * AppRoute's char constructor ignores 11 and '\0', so the argument list lands in the second
     * list with an empty first list; NavSetupBlock 28 configures the argument.
     */
    public static final TransferDetailsRoute route = new TransferDetailsRoute("transfer_details/{transferId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("transferId", new NavSetupBlock(28))), 11, '\0');

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransferDetailsRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -64331101;
    }

    @Override
    public final String toString() {
        return "TransferDetails";
    }

    public TransferDetailsRoute(String str, List list, int i, char c) {
        super(str, list, i, c);
    }
}
