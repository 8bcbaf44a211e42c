/*
 * A singleton title entry for order creation; INSTANCE holds the integer passed as titleRes.
 */
package com.garbenia.scanner.features.lists.ui.edit;

public final class CreateOrderTitle extends TitledAction {
    public static final CreateOrderTitle INSTANCE = new CreateOrderTitle(2131951866);

    public CreateOrderTitle(int titleRes) {
        super(titleRes);
    }

    @Override
    public final boolean equals(Object other) {
        // equals returns true for any CreateOrderTitle whatever its titleRes, and hashCode returns
        // one fixed value to match, so every instance compares equal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateOrderTitle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -633145915;
    }

    @Override
    public final String toString() {
        return "CreateOrder";
    }
}
