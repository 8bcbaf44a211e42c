package app.navigation;

import java.util.List;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

/** The route of the fulfilment flow's overview (start of the flow; it reads the flow's arguments), as the pick-and-pack graph and its screens name it. */
public final class FulfillmentsOverviewRoute extends AppRoute {

    public static final FulfillmentsOverviewRoute route;

    public FulfillmentsOverviewRoute(String path, List destinations, List arguments, int mask, int flags) {
        super(path, destinations, arguments, mask, flags);
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FulfillmentsOverviewRoute);
    }

    @Override
    public int hashCode() {
        return 1433950288;
    }

    @Override
    public String toString() {
        return "FulfillmentsOverview";
    }

    static {
        route = new FulfillmentsOverviewRoute("fulfillments_overview", null, CollectionsKt.emptyList(), 2, 3);
    }
}
