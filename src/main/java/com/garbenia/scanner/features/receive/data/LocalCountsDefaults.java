package com.garbenia.scanner.features.receive.data;

import com.google.protobuf.WireFormat$FieldType;
import com.google.protobuf.d0_2;

public abstract class LocalCountsDefaults {
  public static final d0_2 defaultEntry =
      new d0_2(WireFormat$FieldType.STRING, "", WireFormat$FieldType.STRING, "");
}
