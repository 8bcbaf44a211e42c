package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class RetailerEventBuilder extends GeneratedMessageLite.Builder {
    public RetailerEventBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
