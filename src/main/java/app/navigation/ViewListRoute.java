/*
 * Declares the list view route at path "list_view/{listId}" with a single listId argument and no
 * deep links, passing 2 and 6 as flags and mask.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ViewListRoute extends AppRoute {
    public static final ViewListRoute INSTANCE = new ViewListRoute("list_view/{listId}", null,
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(24))), 2, 6);

    public ViewListRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Every ViewListRoute equals every other, and the fixed hashCode keeps to that rule.
        return this == other || (other instanceof ViewListRoute);
    }

    @Override
    public final int hashCode() {
        return -1869881462;
    }

    @Override
    public final String toString() {
        return "ViewList";
    }

    /** The same route under the name other files read. */
    public static final ViewListRoute route = INSTANCE;
}
