package com.garbenia.scanner.features.receive.data;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.J_2;
import com.google.protobuf.K_2;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.p0_2;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class ReceiveLocalCounts extends K_2<ReceiveLocalCounts, ReceiveLocalCountsBuilder> {
  public static final int LOCAL_COUNTS_FIELD_NUMBER = 1;
  private static volatile p0_2 PARSER;
  private static final ReceiveLocalCounts DEFAULT_INSTANCE = new ReceiveLocalCounts();
  private MapFieldLite<String, String> localCounts_ = MapFieldLite.emptyMapField();

  static {
    K_2.v(ReceiveLocalCounts.class, DEFAULT_INSTANCE);
  }

  public static ReceiveLocalCounts getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ReceiveLocalCountsBuilder newBuilder() {
    return DEFAULT_INSTANCE.k();
  }

  public static ReceiveLocalCounts parseFrom(InputStream inputStream)
      throws InvalidProtocolBufferException {
    return (ReceiveLocalCounts) K_2.t(DEFAULT_INSTANCE, inputStream);
  }

  public static MapFieldLite mutableLocalCounts(ReceiveLocalCounts receiveLocalCounts) {
    if (!receiveLocalCounts.localCounts_.isMutable()) {
      receiveLocalCounts.localCounts_ = receiveLocalCounts.localCounts_.mutableCopy();
    }
    return receiveLocalCounts.localCounts_;
  }

  public final Map<String, String> getLocalCountsMap() {
    return Collections.unmodifiableMap(this.localCounts_);
  }

  @Override // com.google.protobuf.K_2
  public final Object l(MethodToInvoke method) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new ReceiveLocalCounts();
      case NEW_BUILDER:
        return new ReceiveLocalCountsBuilder(DEFAULT_INSTANCE);
      case BUILD_MESSAGE_INFO:
        Object[] fields = {"localCounts_", LocalCountsDefaults.defaultEntry};
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", fields);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        p0_2 parser = PARSER;
        if (parser == null) {
          synchronized (ReceiveLocalCounts.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new J_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }
}
