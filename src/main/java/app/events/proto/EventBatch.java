package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.J_2;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.util.Map;

public final class EventBatch extends GeneratedMessageLite<EventBatch, EventBatchBuilder> {
  public static final int EVENTS_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private static final EventBatch DEFAULT_INSTANCE = new EventBatch();
  private MapFieldLite<Integer, RetailerEvent> events_ =
      MapFieldLite.emptyMapField();

  static {
    GeneratedMessageLite.registerDefaultInstance(
        EventBatch.class, DEFAULT_INSTANCE);
  }

  public static EventBatch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static EventBatch parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }

  // Replaces the shared immutable map with a mutable copy before the first write.
  public static MapFieldLite getMutableEvents(EventBatch event) {
    if (!event.events_.isMutable()) {
      event.events_ = event.events_.mutableCopy();
    }
    return event.events_;
  }

  public final Map<Integer, RetailerEvent> getEventsMap() {
    return java.util.Collections.unmodifiableMap(events_);
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new EventBatch();
      }
      case NEW_BUILDER: {
        return new EventBatchBuilder(
            DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "events_",
            EventsEntryDefaults.eventsEntryDefault,
          };
        String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
          return newMessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (EventBatch.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new J_2();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }
}
