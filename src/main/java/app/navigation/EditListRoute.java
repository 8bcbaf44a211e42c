/*
 * Declares the list edit route at path "list_edit/{listId}" with one deep link and one listId
 * argument. It uses the three-argument AppRoute constructor, which takes no flags or mask.
 */
package app.navigation;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EditListRoute extends AppRoute {
    public static final EditListRoute INSTANCE = new EditListRoute("list_edit/{listId}",
            CollectionsKt.listOf(r2.d_2.o(new OutletAdapter(14))),
            CollectionsKt.listOf(q9.j.f("listId", new OutletAdapter(15))));

    public EditListRoute(String path, List deepLinks, List arguments) {
        super(path, deepLinks, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // All instances compare equal, so the constant hashCode below keeps hashing consistent
        // with equals.
        return this == other || (other instanceof EditListRoute);
    }

    @Override
    public final int hashCode() {
        return -1463691153;
    }

    @Override
    public final String toString() {
        return "EditList";
    }

    /** The same route under the name other files read. */
    public static final EditListRoute route = INSTANCE;
}
