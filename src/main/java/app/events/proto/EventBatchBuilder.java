/*
 * Builds an EventBatch whose events are keyed by int. Each mutator calls copyOnWrite, then gets a
 * mutable events map through EventBatch.getMutableEvents and edits it in place.
 */
package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

public final class EventBatchBuilder extends GeneratedMessageLite.Builder<EventBatch, EventBatchBuilder> {
  public EventBatchBuilder(EventBatch message) {
    super(message);
  }

  /** The stored events by key, as built so far. */
  public Map<Integer, RetailerEvent> getEventsMap() {
    return instance.getEventsMap();
  }

  public EventBatchBuilder putAllEvents(Map<Integer, RetailerEvent> events) {
    copyOnWrite();
    EventBatch.getMutableEvents(instance).putAll(events);
    return this;
  }

  public EventBatchBuilder removeEvents(int key) {
    copyOnWrite();
    // Removing a key that is absent leaves the map as it was.
    EventBatch.getMutableEvents(instance).remove(key);
    return this;
  }
}
