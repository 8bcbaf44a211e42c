/*
 * Declares the transfer-edit route, whose path carries a transferId placeholder filled through one
 * navigation argument.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

public final class TransferEditRoute extends AppRoute {
    /**
     * As with the other transfer routes, only the argument list reaches the superclass, as its
     * second list; NavSetupBlock 26 configures transferId.
     */
    public static final TransferEditRoute route = new TransferEditRoute("transfer_edit/{transferId}", CollectionsKt.listOf(NamedNavArgumentKt.navArgument("transferId", new NavSetupBlock(26))), 11, '\0');

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransferEditRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -327093047;
    }

    @Override
    public final String toString() {
        return "EditTransfer";
    }

    public TransferEditRoute(String str, List list, int i, char c) {
        super(str, list, i, c);
    }
}
