/*
 * Holds the map-entry default for events maps: int32 keys default to 0, and values default to an
 * empty RetailerEvent.
 */
package app.events.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class EventsEntryDefaults {
  public static final MapEntryLite eventsEntryDefault =
      MapEntryLite.newDefaultInstance(WireFormat.FieldType.INT32, 0, WireFormat.FieldType.MESSAGE, RetailerEvent.getDefaultInstance());
}
