/*
 * Fills in a RetailerEvent field by field for callers that chain setters. Each setter calls
 * copyOnWrite, then writes through RetailerEvent's static setter on the builder's instance. Each
 * getter reads that same instance, so a getter sees every edit made so far. The string setters
 * pass values to RetailerEvent setters that call getClass on them, so a null string throws
 * NullPointerException; the two long setters have no such check.
 */
package app.events.proto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Map;

public final class RetailerEventBuilder extends GeneratedMessageLite.Builder<RetailerEvent, RetailerEventBuilder> {
    public RetailerEventBuilder(RetailerEvent message) {
        super(message);
    }

    /**
     * Reads the builder's current instance, so it reflects any earlier setRetailerId on this
     * builder.
     */
    public String getRetailerId() {
        return instance.getRetailerId();
    }

    public RetailerEventBuilder setRetailerId(String value) {
        // copyOnWrite runs before every write, so the change lands on the builder's own instance
        // and not on a message it shares.
        copyOnWrite();
        RetailerEvent.setRetailerId(instance, value);
        return this;
    }

    public String getSystemVersion() {
        return instance.getSystemVersion();
    }

    public RetailerEventBuilder setSystemVersion(String value) {
        copyOnWrite();
        RetailerEvent.setSystemVersion(instance, value);
        return this;
    }

    public String getEventName() {
        return instance.getEventName();
    }

    public RetailerEventBuilder setEventName(String value) {
        copyOnWrite();
        RetailerEvent.setEventName(instance, value);
        return this;
    }

    public String getDomainPrefix() {
        return instance.getDomainPrefix();
    }

    public RetailerEventBuilder setDomainPrefix(String value) {
        copyOnWrite();
        RetailerEvent.setDomainPrefix(instance, value);
        return this;
    }

    public String getDeviceFingerprint() {
        return instance.getDeviceFingerprint();
    }

    public RetailerEventBuilder setDeviceFingerprint(String value) {
        copyOnWrite();
        RetailerEvent.setDeviceFingerprint(instance, value);
        return this;
    }

    public String getUserId() {
        return instance.getUserId();
    }

    public RetailerEventBuilder setUserId(String value) {
        copyOnWrite();
        RetailerEvent.setUserId(instance, value);
        return this;
    }

    public String getModuleName() {
        return instance.getModuleName();
    }

    public RetailerEventBuilder setModuleName(String value) {
        copyOnWrite();
        RetailerEvent.setModuleName(instance, value);
        return this;
    }

    public long getTimestamp() {
        return instance.getTimestamp();
    }

    /**
     * timestamp and expireAt are longs, so unlike the string setters they store any value as
     * given, including 0 or a negative number.
     */
    public RetailerEventBuilder setTimestamp(long value) {
        copyOnWrite();
        RetailerEvent.setTimestamp(instance, value);
        return this;
    }

    public String getSystemName() {
        return instance.getSystemName();
    }

    public RetailerEventBuilder setSystemName(String value) {
        copyOnWrite();
        RetailerEvent.setSystemName(instance, value);
        return this;
    }

    public long getExpireAt() {
        return instance.getExpireAt();
    }

    public RetailerEventBuilder setExpireAt(long value) {
        copyOnWrite();
        RetailerEvent.setExpireAt(instance, value);
        return this;
    }

    public String getRetailerName() {
        return instance.getRetailerName();
    }

    public RetailerEventBuilder setRetailerName(String value) {
        copyOnWrite();
        RetailerEvent.setRetailerName(instance, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RetailerEventBuilder putAllMetadata(Map<String, String> values) {
        // putAll merges and does not replace: keys already in metadata take the new values and
        // other keys stay. getMutableMetadata first swaps the shared immutable map for a mutable
        // copy.
        copyOnWrite();
        RetailerEvent.getMutableMetadata(instance).putAll(values);
        return this;
    }
}
