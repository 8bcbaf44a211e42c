/*
 * Declares the scan screen's route as one shared instance, which the static block builds. Its
 * pattern fulfillments_scan/{id} carries a single argument named id. EntryNavigationAction branch
 * 3 fills that id with the entry's id.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/** The route of the fulfilment flow's scan screen, as the pick-and-pack graph and its screens name it. */
public final class FulfillmentsScanRoute extends AppRoute {

    public static final FulfillmentsScanRoute route;

    public FulfillmentsScanRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    /**
     * Equality is only a class check, so any two instances compare equal even with different
     * paths. The fixed hash code stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FulfillmentsScanRoute);
    }

    @Override
    public int hashCode() {
        return -1306322107;
    }

    @Override
    public String toString() {
        return "FulfillmentsScan";
    }

    static {
        route = new FulfillmentsScanRoute("fulfillments_scan/{id}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new NavConfigurator(0))), 2, 3);
    }
}
