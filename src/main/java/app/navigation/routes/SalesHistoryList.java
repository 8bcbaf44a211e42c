/*
 * Singleton route for the path "sales_history_list". Every instance equals every other because
 * equals checks only the type, and the constant hashCode keeps hashing consistent with that.
 */
package app.navigation.routes;

public final class SalesHistoryList extends HeaderValue {

    public static final SalesHistoryList INSTANCE = new SalesHistoryList("sales_history_list");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesHistoryList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1817257037;
    }

    @Override
    public final String toString() {
        return "SalesHistoryList";
    }

    public SalesHistoryList(String str) {
        super(str);
    }
}
