/*
 * Shared map-entry prototype with string keys and values, passed in ReceiveLocalCounts' message
 * info for its local-counts map field.
 */
package com.garbenia.scanner.features.receive.data;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

public abstract class LocalCountsDefaults {
  public static final MapEntryLite<String, String> defaultEntry =
      MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
}
