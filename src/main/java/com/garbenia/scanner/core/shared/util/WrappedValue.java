/*
 * ValueBase subclass carrying one arbitrary object, possibly null, in an immutable field.
 */
package com.garbenia.scanner.core.shared.util;

public final class WrappedValue extends ValueBase {
    public final Object value;

    public WrappedValue(Object value) {
        this.value = value;
    }
}
