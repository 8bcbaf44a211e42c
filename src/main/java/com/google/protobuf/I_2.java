package com.google.protobuf;

/** Shrunk name of GeneratedMessageLite.Builder for the messages built on K_2. */
@SuppressWarnings("rawtypes")
public abstract class I_2 extends GeneratedMessageLite.Builder {
    @SuppressWarnings("unchecked")
    protected I_2(K_2 defaultInstance) {
        super(defaultInstance);
    }
}
