/*
 * Immutable value holding a count of items, compared by that count alone: two instances with
 * itemsCounted 5 are equal and both hash to Integer.hashCode(5), which is 5.
 */
package com.garbenia.scanner.features.count.ui.scanner;

import app.bravilio.ProductUtils;

public final class CompleteState {
    public final int itemsCounted;

    public CompleteState(int i2) {
        this.itemsCounted = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof CompleteState) && this.itemsCounted == ((CompleteState) other).itemsCounted;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.itemsCounted);
    }

    @Override
    public final String toString() {
        // Passes the prefix, the count and the closing parenthesis to
        // ProductUtils.appendIntAndString to build the text.
        return ProductUtils.appendIntAndString(new StringBuilder("Complete(itemsCounted="), this.itemsCounted, ")");
    }
}
