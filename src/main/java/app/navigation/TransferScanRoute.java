/*
 * Declares the transfer-scan route, whose path carries transferId and createdAt placeholders, each
 * backed by one navigation argument.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

import kotlin.collections.CollectionsKt;

public final class TransferScanRoute extends AppRoute {
    /**
     * Two block classes configure the arguments, NavSetupBlock 29 and ArgumentSetupBlock 0. Their
     * names must match the placeholders, and the list reaches the superclass as its second list.
     */
    public static final TransferScanRoute route = new TransferScanRoute("open_transfer_scan/{transferId}/{createdAt}", CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("transferId", new NavSetupBlock(29)), NamedNavArgumentKt.navArgument("createdAt", new ArgumentSetupBlock(0))}), 11, '\0');

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TransferScanRoute) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1996744260;
    }

    @Override
    public final String toString() {
        return "TransferScan";
    }

    public TransferScanRoute(String str, List list, int i, char c) {
        super(str, list, i, c);
    }
}
