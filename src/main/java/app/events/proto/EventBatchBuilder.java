package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class EventBatchBuilder extends GeneratedMessageLite.Builder {
  public EventBatchBuilder(GeneratedMessageLite message) {
    super(message);
  }
}
