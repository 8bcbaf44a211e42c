/*
 * Defines the list-add route as a singleton with a fixed name, a constant hash, and an equality
 * under which every instance matches.
 */
package app.navigation;

import java.util.List;

public final class AddToList extends AppRoute {
    public static final AddToList INSTANCE = new AddToList("list_add", null, null, 6, 6);

    public AddToList(String str, List list, List list2, int i, int i1) {
        super(str, list, list2, i, i1);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any AddToList equals any other, which agrees with the constant hashCode even though the
        // public constructor allows more instances.
        if (!(other instanceof AddToList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -517136397;
    }

    @Override
    public String toString() {
        return "AddToList";
    }

    /** The same route under the name other files read. */
    public static final AddToList route = INSTANCE;
}
