package com.google.protobuf;

/** Shrunk name of Internal.ProtobufList, as the K_2 messages' repeated fields hold it. */
@SuppressWarnings("rawtypes")
public interface S_2 extends Internal.ProtobufList {
}
