/*
 * Singleton route whose path template "sales_history_details/{saleId}" holds a saleId placeholder.
 * It is built in the static initializer and passes false as HeaderValue's second argument, unlike
 * the sibling routes, which use the one-argument constructor. Equality is by type, with a constant
 * hashCode.
 */
package app.navigation.routes;

import kotlin.collections.CollectionsKt;

import androidx.navigation.NamedNavArgumentKt;
import app.navigation.NavConfigurator;

public final class SalesHistoryDetails extends HeaderValue {

    public static final SalesHistoryDetails INSTANCE;

    static {
        CollectionsKt.listOf(NamedNavArgumentKt.navArgument("saleId", new NavConfigurator(0)));
        INSTANCE = new SalesHistoryDetails("sales_history_details/{saleId}", false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SalesHistoryDetails)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1534227213;
    }

    @Override
    public final String toString() {
        return "SalesHistoryDetails";
    }

    public SalesHistoryDetails(String str, boolean z) {
        super(str, z);
    }
}
