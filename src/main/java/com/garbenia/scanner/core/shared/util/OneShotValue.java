package com.garbenia.scanner.core.shared.util;

public final class OneShotValue<T> {
    public final T value;
    /**
     * This field is public and writable, so setting it outside take() also hides the value.
     */
    public boolean consumed;

    public OneShotValue(T value) {
        this.value = value;
    }

    // Returns the value on the first call only, null afterwards.
    public final T take() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return this.value;
    }

    // The same as take(), under the name the screens call.
    public final T getContentIfNotHandled() {
        return take();
    }

    // The same as take(), under the name the catalog screens call.
    public final T consume() {
        return take();
    }
}
