/*
 * Abstract base for the app's routes. Its constructors turn a path plus mask and variant numbers
 * into the lists and values RouteDefinition takes.
 */
package app.navigation;

import java.util.List;

import app.navigation.core.RouteDefinition;

import kotlin.collections.CollectionsKt;

public abstract class AppRoute extends RouteDefinition {
    /**
     * Kind 2 maps to 6 with a null list; any other kind maps to 4 with an empty list.
     */
    public AppRoute(String str, int i) {
        super(str, i == 2 ? 6 : 4, i == 2 ? null : CollectionsKt.emptyList());
    }

    // Set bits of the mask replace the given list with an empty one; variant 10 passes the list as the second list.
    public AppRoute(String str, int i, int i1, List list) {
        super(str,
                i1 == 10 ? CollectionsKt.emptyList() : ((i & 2) != 0 ? CollectionsKt.emptyList() : list),
                i1 == 10 ? ((i & 4) != 0 ? CollectionsKt.emptyList() : list) : CollectionsKt.emptyList());
    }

    /**
     * Only the mask matters here: bit 2 empties the first list and bit 4 the second, while i1 is
     * ignored.
     */
    public AppRoute(String str, List list, List list2, int i, int i1) {
        super(str, (i & 2) != 0 ? CollectionsKt.emptyList() : list, (i & 4) != 0 ? CollectionsKt.emptyList() : list2);
    }

    /**
     * The int and char are ignored, so the given list always lands in the second list, with an
     * empty first list.
     */
    public AppRoute(String str, List list, int i, char c) {
        super(str, CollectionsKt.emptyList(), list);
    }

    public AppRoute(String str, int i, List list) {
        super(str, i, list);
    }

    public AppRoute(String str, List list, List list2) {
        super(str, list, list2);
    }
}
