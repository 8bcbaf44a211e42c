/*
 * Defines the "receive_purchase_order" route, which takes purchaseOrderId and isPurchaseOrder as
 * path segments and declares both in its argument list.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NamedNavArgumentKt;

public final class ReceiveFlowRoute extends AppRoute {

    public static final ReceiveFlowRoute route;

    public ReceiveFlowRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ReceiveFlowRoute;
    }

    @Override
    public int hashCode() {
        return 503426165;
    }

    @Override
    public String toString() {
        return "ReceiveFlow";
    }

    static {
        // Unlike the query-string routes, both values sit in path segments, so a navigation string
        // supplies them in order with slashes, for example "receive_purchase_order/42/true"; a
        // string that drops one does not match the template.
        ReceiveFlowRoute receiveFlowRoute = new ReceiveFlowRoute("receive_purchase_order/{purchaseOrderId}/{isPurchaseOrder}", null, CollectionsKt.listOf(new NamedNavArgument[]{NamedNavArgumentKt.navArgument("purchaseOrderId", new NavConfigLambda2(9)), NamedNavArgumentKt.navArgument("isPurchaseOrder", new NavConfigLambda2(10))}), 2, 9);
        route = receiveFlowRoute;
    }
}
