/*
 * Defines the root of the receiving section: a "receive_root" route with one nested destination,
 * published as route, INSTANCE and definition, all the same object.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;
import app.navigation.destination.DestinationListHelper;

public final class ReceivingRootRoute extends AppRoute {

    public static final ReceivingRootRoute route;

    public ReceivingRootRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof ReceivingRootRoute;
    }

    @Override
    public int hashCode() {
        return -1144032090;
    }

    @Override
    public String toString() {
        return "ReceivingRoot";
    }

    static {
        // Mask 4 with a one-entry destination list mirrors the count root. INSTANCE and definition
        // come after this block because static fields initialize in source order, so placed above
        // it they would stay null.
        ReceivingRootRoute receivingRootRoute = new ReceivingRootRoute("receive_root", CollectionsKt.listOf(DestinationListHelper.destinationOf(new NavConfigLambda2(14))), null, 4, 9);
        route = receivingRootRoute;
    }

    /** The same route under the name other files read. */
    public static final ReceivingRootRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final ReceivingRootRoute definition = route;
}
