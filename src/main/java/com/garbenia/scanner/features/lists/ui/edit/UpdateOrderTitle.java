/*
 * A singleton title entry for updating an order; INSTANCE holds the integer passed as titleRes.
 */
package com.garbenia.scanner.features.lists.ui.edit;

public final class UpdateOrderTitle extends TitledAction {
    public static final UpdateOrderTitle INSTANCE = new UpdateOrderTitle(2131951679);

    public UpdateOrderTitle(int titleRes) {
        super(titleRes);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores titleRes: any UpdateOrderTitle equals any other, and the fixed hashCode
        // keeps that consistent.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateOrderTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -713017832;
    }

    @Override
    public final String toString() {
        return "UpdateOrder";
    }
}
