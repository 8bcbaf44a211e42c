/*
 * Singleton route for the path "sales_history_filters"; NavigationAction id 0 navigates with its
 * content. Equality is by type alone, and the constant hashCode stays consistent with that.
 */
package app.navigation.routes;

public final class SalesHistoryFilters extends HeaderValue {

    public static final SalesHistoryFilters INSTANCE = new SalesHistoryFilters("sales_history_filters");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesHistoryFilters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -878041914;
    }

    @Override
    public final String toString() {
        return "SalesHistoryFilters";
    }

    public SalesHistoryFilters(String str) {
        super(str);
    }
}
