/*
 * Declares the list flow route, whose path "list_flow/{listId}" carries one listId argument. It
 * has no deep links and passes 2 and 6 as flags and mask.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFlowRoute extends AppRoute {
    public static final ListFlowRoute INSTANCE = new ListFlowRoute("list_flow/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(16))), 2, 6);

    public ListFlowRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Any two ListFlowRoute objects are equal, which is why hashCode ignores state and returns
        // one constant.
        return this == other || (other instanceof ListFlowRoute);
    }

    @Override
    public final int hashCode() {
        return -1720254061;
    }

    @Override
    public final String toString() {
        return "ListFlow";
    }

    /** The same route under the name other files read. */
    public static final ListFlowRoute route = INSTANCE;
}
