/*
 * An ArrayList-backed repeated-field list whose writes are refused once b_2's flag a is false. The
 * shared empty list d starts out unmodifiable, so a field holding it must first be swapped for a
 * mutableCopyWithCapacity copy before anything is added.
 */
package com.google.protobuf;

import java.util.ArrayList;
import java.util.List;

/** Shrunk name of ProtobufArrayList: d is the shared empty, unmodifiable list. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class s0_2 extends b_2 {
    public static final s0_2 d = new s0_2(new ArrayList(0), false);

    private final List items;

    private s0_2(List items, boolean modifiable) {
        this.items = items;
        this.a = modifiable;
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        items.add(index, element);
        // Counting structural changes lets AbstractList iterators fail fast. set leaves modCount
        // alone because the size stays the same.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        // Capacity never drops below the item count. K_2.r on three items asks for 6, which gives
        // capacity 6; on an empty list it asks for 10.
        List copy = new ArrayList(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new s0_2(copy, true);
    }
}
