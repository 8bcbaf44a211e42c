package com.garbenia.scanner.core.shared.util;

public final class OneShotValue {
    public final Object value;
    /**
     * This field is public and writable, so setting it outside take() also hides the value.
     */
    public boolean consumed;

    public OneShotValue(Object value) {
        this.value = value;
    }

    // Returns the value on the first call only, null afterwards.
    public final Object take() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return this.value;
    }
}
