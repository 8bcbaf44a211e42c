/*
 * A singleton title entry for updating a transfer; INSTANCE holds the integer passed as titleRes.
 */
package com.garbenia.scanner.features.lists.ui.edit;

public final class UpdateTransferTitle extends TitledAction {
    public static final UpdateTransferTitle INSTANCE = new UpdateTransferTitle(2131951680);

    public UpdateTransferTitle(int titleRes) {
        super(titleRes);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality ignores titleRes: any UpdateTransferTitle equals any other, and the fixed
        // hashCode keeps hash-based lookups consistent.
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateTransferTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1440685281;
    }

    @Override
    public final String toString() {
        return "UpdateTransfer";
    }
}
