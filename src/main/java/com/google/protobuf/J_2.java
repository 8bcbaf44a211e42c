package com.google.protobuf;

/**
 * The parser a K_2 message hands out for GET_PARSER. The messages are read through K_2.t and K_2.u
 * (parseFrom with their default instance); this parser knows no default instance and reads nothing.
 */
@SuppressWarnings("rawtypes")
public final class J_2 extends AbstractParser implements p0_2 {
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        throw new InvalidProtocolBufferException("read the message through its parseFrom");
    }
}
