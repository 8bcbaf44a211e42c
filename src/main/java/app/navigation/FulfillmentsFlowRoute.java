package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/** The route of the fulfilment flow's nested graph (opened with a fulfilment id and whether it is a review), as the pick-and-pack graph and its screens name it. */
public final class FulfillmentsFlowRoute extends AppRoute {

    public static final FulfillmentsFlowRoute route;

    public FulfillmentsFlowRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FulfillmentsFlowRoute);
    }

    @Override
    public int hashCode() {
        return 1021437711;
    }

    @Override
    public String toString() {
        return "FulfillmentsFlow";
    }

    static {
        route = new FulfillmentsFlowRoute("fulfillment_overview/{fulfillmentId}/{isReview}", null, CollectionsKt.listOf(NamedNavArgumentKt.navArgument("fulfillmentId", new NavConfigurator(0)), NamedNavArgumentKt.navArgument("isReview", new NavConfigurator(9))), 2, 3);
    }
}
