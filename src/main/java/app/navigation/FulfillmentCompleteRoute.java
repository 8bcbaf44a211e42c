/*
 * Declares the complete screen's route as one shared instance, which the static block builds. Its
 * pattern fulfillment_complete/{id} carries a single argument named id. EntryNavigationAction
 * branch 5 fills that id with the entry's id.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/** The route of the fulfilment flow's complete screen, as the pick-and-pack graph and its screens name it. */
public final class FulfillmentCompleteRoute extends AppRoute {

    public static final FulfillmentCompleteRoute route;

    public FulfillmentCompleteRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    /**
     * Equality is only a class check, so any two instances compare equal even with different
     * paths. The fixed hash code stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FulfillmentCompleteRoute);
    }

    @Override
    public int hashCode() {
        return 1725914650;
    }

    @Override
    public String toString() {
        return "FulfillmentComplete";
    }

    static {
        route = new FulfillmentCompleteRoute("fulfillment_complete/{id}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new NavConfigurator(0))), 2, 3);
    }
}
