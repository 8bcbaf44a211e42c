package com.google.protobuf;

import java.util.List;

/** Shrunk name of AbstractMessageLite's helpers: g adds every value to a repeated field, refusing nulls. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class a_2 {
    public static void g(Iterable values, List list) {
        for (Object value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
