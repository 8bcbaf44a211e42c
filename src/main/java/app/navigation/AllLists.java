package app.navigation;

import java.util.List;

/**
 * Route named "list_all". Its constructor arguments match those of AddToList except for the name
 * string.
 */
public final class AllLists extends AppRoute {
    public static final AllLists INSTANCE = new AllLists("list_all", null, null, 6, 6);

    public AllLists(String str, List list, List list2, int i, int i1) {
        super(str, list, list2, i, i1);
    }

    /**
     * Only the type is checked, so all instances are equal and share one constant hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AllLists)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1285082853;
    }

    @Override
    public String toString() {
        return "AllLists";
    }

    /** The same route under the name other files read. */
    public static final AllLists route = INSTANCE;

    /** The same route under the name the main graph builder reads. */
    public static final AllLists definition = INSTANCE;
}
