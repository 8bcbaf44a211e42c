package com.google.protobuf;

import java.io.InputStream;

/**
 * Shrunk name of GeneratedMessageLite for the messages written against it: l is dynamicMethod,
 * r mutableCopy, t and u parseFrom (stream, bytes), v registerDefaultInstance. A message that names itself and
 * its builder as type arguments gets them back from toBuilder and build; one that extends it raw stays raw.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class K_2<M extends K_2<M, B>, B extends I_2<M, B>> extends GeneratedMessageLite<M, B> {
    public abstract Object l(GeneratedMessageLite.MethodToInvoke method);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return l(method);
    }

    public static S_2 r(S_2 list) {
        int size = list.size();
        return (S_2) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
    }

    public static K_2 t(K_2 defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, input);
    }

    public static K_2 u(K_2 defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    /** A new builder of this message's type (createBuilder). */
    public final B k() {
        return createBuilder();
    }

    public static void v(Class type, K_2 defaultInstance) {
        GeneratedMessageLite.registerDefaultInstance(type, defaultInstance);
    }
}
