package com.google.protobuf;

/** Shrunk name of GeneratedMessageLite.Builder for the messages built on K_2. */
@SuppressWarnings("rawtypes")
public abstract class I_2<M extends K_2<M, B>, B extends I_2<M, B>> extends GeneratedMessageLite.Builder<M, B> {
    @SuppressWarnings("unchecked")
    protected I_2(K_2 defaultInstance) {
        super((M) defaultInstance);
    }
}
