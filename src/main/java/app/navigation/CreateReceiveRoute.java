/*
 * Defines the shared "receive_create" route with no arguments or nested destinations.
 */
package app.navigation;

import java.util.List;

public final class CreateReceiveRoute extends AppRoute {

    public static final CreateReceiveRoute route;

    public CreateReceiveRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CreateReceiveRoute;
    }

    @Override
    public int hashCode() {
        return 663560971;
    }

    @Override
    public String toString() {
        return "CreateReceive";
    }

    static {
        // Flags 9 matches the other receive routes, while the count routes pass 3; toString
        // returns "CreateReceive", not this path, so logged names and navigation strings differ.
        CreateReceiveRoute createReceiveRoute = new CreateReceiveRoute("receive_create", null, null, 6, 9);
        route = createReceiveRoute;
    }
}
