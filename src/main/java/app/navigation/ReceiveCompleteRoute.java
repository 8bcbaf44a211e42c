/*
 * Defines the receive-complete route. Its path carries orderNumber and isPurchaseOrder as
 * placeholders, and its argument list declares both, each configured by NavConfigLambda2 with its
 * own selector.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class ReceiveCompleteRoute extends AppRoute {

    public static final ReceiveCompleteRoute route;

    public ReceiveCompleteRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ReceiveCompleteRoute;
    }

    @Override
    public int hashCode() {
        return 389144832;
    }

    @Override
    public String toString() {
        return "ReceiveComplete";
    }

    static {
        // The argument names must match the braces in the path exactly. A navigation string fills
        // them in place, for example "complete?orderNumber=A1?isPurchaseOrder=true", keeping the
        // separators exactly as the template has them.
        ReceiveCompleteRoute receiveCompleteRoute = new ReceiveCompleteRoute("complete?orderNumber={orderNumber}?isPurchaseOrder={isPurchaseOrder}", null, CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("orderNumber", new NavConfigLambda2(7)), NamedNavArgumentKt.navArgument("isPurchaseOrder", new NavConfigLambda2(8))}), 2, 9);
        route = receiveCompleteRoute;
    }
}
