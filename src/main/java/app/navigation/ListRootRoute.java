/*
 * Declares the list root route at path "list_root" with one deep link and no arguments, passing 4
 * and 6 as flags and mask.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListRootRoute extends AppRoute {
    public static final ListRootRoute INSTANCE = new ListRootRoute("list_root",
            CollectionsKt.listOf(r2.d_2.o(new OutletAdapter(17))), null, 4, 6);

    public ListRootRoute(String path, List deepLinks, List arguments, int flags, int mask) {
        super(path, deepLinks, arguments, flags, mask);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality goes by type only, paired with a constant hash so that equal routes hash alike.
        return this == other || (other instanceof ListRootRoute);
    }

    @Override
    public final int hashCode() {
        return -1719893689;
    }

    @Override
    public final String toString() {
        return "ListRoot";
    }

    /** The same route under the name the main graph builder reads. */
    public static final ListRootRoute definition = INSTANCE;
}
