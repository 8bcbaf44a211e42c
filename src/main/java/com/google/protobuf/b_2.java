package com.google.protobuf;

import java.util.AbstractList;

/** Shrunk name of AbstractProtobufList: a is whether the list may still change. */
@SuppressWarnings("rawtypes")
public abstract class b_2 extends AbstractList implements S_2 {
    public boolean a = true;

    @Override
    public boolean isModifiable() {
        return a;
    }

    @Override
    public void makeImmutable() {
        a = false;
    }

    protected void ensureIsMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }
}
