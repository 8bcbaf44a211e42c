/*
 * Holds the metadata map-entry default, built in a static block that uses one STRING field type
 * for both key and value.
 */
package app.events.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class MetadataEntryDefaults {
  public static final MapEntryLite metadataEntryDefault;

  static {
    WireFormat.FieldType type = WireFormat.FieldType.STRING;
    metadataEntryDefault = MapEntryLite.newDefaultInstance(type, "", type, "");
  }
}
