package app.navigation;

import java.util.List;

public final class ReceivingListRoute extends AppRoute {

    public static final ReceivingListRoute route;

    public ReceivingListRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality is decided by class only, matching the constant hashCode.
        return other instanceof ReceivingListRoute;
    }

    @Override
    public int hashCode() {
        return -1144216478;
    }

    @Override
    public String toString() {
        return "ReceivingList";
    }

    static {
        // Null destinations and arguments leave receive_list a plain path without placeholders.
        ReceivingListRoute receivingListRoute = new ReceivingListRoute("receive_list", null, null, 6, 9);
        route = receivingListRoute;
    }

    /** The same route under the name other files read. */
    public static final ReceivingListRoute INSTANCE = route;

    /** The same route under the name the main graph builder reads. */
    public static final ReceivingListRoute definition = route;
}
