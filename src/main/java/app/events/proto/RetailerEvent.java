package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.J_2;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import java.util.Map;

public final class RetailerEvent extends GeneratedMessageLite<RetailerEvent, RetailerEventBuilder> {
  public static final int DEVICEFINGERPRINT_FIELD_NUMBER = 5;
  public static final int DOMAINPREFIX_FIELD_NUMBER = 4;
  public static final int EVENTNAME_FIELD_NUMBER = 3;
  public static final int EXPIREAT_FIELD_NUMBER = 11;
  public static final int METADATA_FIELD_NUMBER = 9;
  public static final int MODULENAME_FIELD_NUMBER = 7;
  private static volatile Parser PARSER;
  public static final int RETAILERID_FIELD_NUMBER = 1;
  public static final int RETAILERNAME_FIELD_NUMBER = 12;
  public static final int SYSTEMNAME_FIELD_NUMBER = 10;
  public static final int SYSTEMVERSION_FIELD_NUMBER = 2;
  public static final int TIMESTAMP_FIELD_NUMBER = 8;
  public static final int USERID_FIELD_NUMBER = 6;
  private static final RetailerEvent DEFAULT_INSTANCE = new RetailerEvent();
  private long expireAt_;
  private long timestamp_;
  private MapFieldLite<String, String> metadata_ =
      MapFieldLite.emptyMapField();
  private String retailerId_ = "";
  private String systemVersion_ = "";
  private String eventName_ = "";
  private String domainPrefix_ = "";
  private String deviceFingerprint_ = "";
  private String userId_ = "";
  private String moduleName_ = "";
  private String systemName_ = "";
  private String retailerName_ = "";

  static {
    GeneratedMessageLite.registerDefaultInstance(RetailerEvent.class, DEFAULT_INSTANCE);
  }

  public static void setDeviceFingerprint(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.deviceFingerprint_ = value;
  }

  public static void setDomainPrefix(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.domainPrefix_ = value;
  }

  public static void setEventName(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.eventName_ = value;
  }

  public static void setExpireAt(RetailerEvent event, long value) {
    event.expireAt_ = value;
  }

  public static void setModuleName(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.moduleName_ = value;
  }

  public static void setRetailerId(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.retailerId_ = value;
  }

  public static void setRetailerName(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.retailerName_ = value;
  }

  public static void setSystemName(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.systemName_ = value;
  }

  public static void setSystemVersion(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.systemVersion_ = value;
  }

  public static void setTimestamp(RetailerEvent event, long value) {
    event.timestamp_ = value;
  }

  public static void setUserId(RetailerEvent event, String value) {
    event.getClass();
    value.getClass();
    event.userId_ = value;
  }

  public static RetailerEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static RetailerEventBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  // Replaces the shared immutable map with a mutable copy before the first write.
  public static MapFieldLite getMutableMetadata(RetailerEvent event) {
    if (!event.metadata_.isMutable()) {
      event.metadata_ = event.metadata_.mutableCopy();
    }
    return event.metadata_;
  }

  public final String getDeviceFingerprint() {
    return deviceFingerprint_;
  }

  public final String getDomainPrefix() {
    return domainPrefix_;
  }

  public final String getEventName() {
    return eventName_;
  }

  public final long getExpireAt() {
    return expireAt_;
  }

  /**
   * <code>map&lt;string, string&gt; metadata = 9;</code>
   */
  public final Map getMetadata() {
    return java.util.Collections.unmodifiableMap(metadata_);
  }

  /**
   * <code>string moduleName = 7;</code>
   */
  public final String getModuleName() {
    return moduleName_;
  }

  public final String getRetailerId() {
    return retailerId_;
  }

  /**
   * <code>string retailerName = 12;</code>
   */
  public final String getRetailerName() {
    return retailerName_;
  }

  public final String getSystemName() {
    return systemName_;
  }

  public final String getSystemVersion() {
    return systemVersion_;
  }

  public final long getTimestamp() {
    return timestamp_;
  }

  /**
   * <code>string userId = 6;</code>
   */
  public final String getUserId() {
    return userId_;
  }

  @Override
  public final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RetailerEvent();
      }
      case NEW_BUILDER: {
        return new RetailerEventBuilder(DEFAULT_INSTANCE);
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "retailerId_",
            "systemVersion_",
            "eventName_",
            "domainPrefix_",
            "deviceFingerprint_",
            "userId_",
            "moduleName_",
            "timestamp_",
            "metadata_",
            MetadataEntryDefaults.metadataEntryDefault,
            "systemName_",
            "expireAt_",
            "retailerName_",
        };
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0000\u0000\u0001\f\f\u0001\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0002\t2\n\u0208\u000b\u0002\f\u0208", objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (RetailerEvent.class) {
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
      default:
        throw new UnsupportedOperationException();
    }
  }
}
