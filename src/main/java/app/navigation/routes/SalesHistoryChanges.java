/*
 * Singleton route for the path "sales_history_changes", handed to HeaderValue; NavigationAction id
 * 2 navigates with its content. equals matches any instance of this type, and the constant
 * hashCode keeps equal instances hashing alike.
 */
package app.navigation.routes;

public final class SalesHistoryChanges extends HeaderValue {

    public static final SalesHistoryChanges INSTANCE = new SalesHistoryChanges("sales_history_changes");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesHistoryChanges)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 715449230;
    }

    @Override
    public final String toString() {
        return "SalesHistoryChanges";
    }

    public SalesHistoryChanges(String str) {
        super(str);
    }
}
