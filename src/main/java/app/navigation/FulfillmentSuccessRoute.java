/*
 * Declares the success screen's route as one shared instance, which the static block builds. Its
 * pattern fulfillment_success/{id} carries a single argument named id. EntryNavigationAction
 * branches 4 and 6 both fill that id with the entry's id.
 */
package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/** The route of the fulfilment flow's success screen, as the pick-and-pack graph and its screens name it. */
public final class FulfillmentSuccessRoute extends AppRoute {

    public static final FulfillmentSuccessRoute route;

    public FulfillmentSuccessRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    /**
     * Equality is only a class check, so any two instances compare equal even with different
     * paths. The fixed hash code stays consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FulfillmentSuccessRoute);
    }

    @Override
    public int hashCode() {
        return -519837414;
    }

    @Override
    public String toString() {
        return "FulfillmentSuccess";
    }

    static {
        route = new FulfillmentSuccessRoute("fulfillment_success/{id}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("id", new NavConfigurator(0))), 2, 3);
    }
}
