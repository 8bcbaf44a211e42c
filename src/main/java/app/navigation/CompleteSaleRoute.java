/*
 * Declares the complete-sale route at path "complete_sale" with no arguments, and NavAction action
 * 1 reads INSTANCE.path to reach it.
 */
package app.navigation;

import java.util.List;

public final class CompleteSaleRoute extends AppRoute {
    public static final CompleteSaleRoute INSTANCE = new CompleteSaleRoute("complete_sale", 6, 10, null);

    public CompleteSaleRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        // Any CompleteSaleRoute equals any other, so ROOT, INSTANCE and any separately built
        // instance all match, and the constant hash keeps that consistent.
        return this == other || (other instanceof CompleteSaleRoute);
    }

    @Override
    public final int hashCode() {
        return 1875349740;
    }

    @Override
    public final String toString() {
        return "CompleteSale";
    }

    /** The same route under the name other files read. */
    public static final CompleteSaleRoute ROOT = INSTANCE;
}
