/*
 * Holds one immutable event as an integer id plus at most one payload, with the payload's kind
 * recorded in type, and converts it to and from a JSON object. Each create overload picks the type
 * tag that matches its argument and passes that single value to the private constructor, leaving
 * every other payload field null. valueOf reads "id" and "type" and dispatches on type to the same
 * overloads, reading "value" as a number, array, string or nested object. toJsonObject writes
 * those keys back, so the two form a round trip, and equals and hashCode cover id, type and all
 * six payload fields.
 */
package com.belvomex.capture;

import json.JsonConvertible;

import com.belvomex.capture.types.DecodedData;
import com.belvomex.capture.types.Device;

import java.util.ArrayList;
import java.util.Objects;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Event implements JsonConvertible {

    /**
     * Event ids, stored in id and written under the "id" key; nothing in this class checks an id
     * against this list, so any int is accepted.
     */
    public static final int NOT_INITIALIZED = 0;
    public static final int DEVICE_ARRIVAL = 1;
    public static final int DEVICE_REMOVAL = 2;
    public static final int TERMINATE = 3;
    public static final int ERROR = 4;
    public static final int DATA_DECODED = 5;
    public static final int POWER_STATE = 6;
    public static final int BUTTON = 7;
    public static final int BATTERY_LEVEL_CHANGE = 8;
    public static final int LISTENER_START = 9;
    public static final int DEVICE_OWNERSHIP = 10;
    public static final int DEVICE_MANAGER_ARRIVAL = 11;
    public static final int DEVICE_MANAGER_REMOVAL = 12;
    public static final int DEVICE_DISCOVERED = 13;
    public static final int DEVICE_DISCOVERY_END = 14;
    public static final int LAST_ID = 21;

    /**
     * Payload type tags, each matching one create overload and one case in valueOf and
     * toJsonObject; TYPE_LAST_ID has no case, so valueOf rejects it like any unknown tag.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_BYTE = 1;
    public static final int TYPE_LONG = 2;
    public static final int TYPE_ARRAY = 3;
    public static final int TYPE_STRING = 4;
    public static final int TYPE_DECODED_DATA = 5;
    public static final int TYPE_DEVICE = 6;
    public static final int TYPE_LAST_ID = 7;

    /**
     * The create overloads set only the payload field that matches type and leave the other five
     * null; TYPE_NONE leaves all six null.
     */
    public final int id;
    public final int type;
    public final @Nullable Byte byte_;
    public final @Nullable Integer int_;
    public final @Nullable ArrayList<Byte> arrayList;
    public final @Nullable String string;
    public final @Nullable DecodedData decodedData;
    public final @Nullable Device device;

    public static Event create(int id) {
        return new Event(id, TYPE_NONE, null, null, null, null, null, null);
    }

    public static Event create(int id, Byte byte_) {
        return new Event(id, TYPE_BYTE, byte_, null, null, null, null, null);
    }

    /**
     * TYPE_LONG carries an Integer, read back as a 32-bit int by valueOf and getInt.
     */
    public static Event create(int id, Integer int_) {
        return new Event(id, TYPE_LONG, null,
                int_, null, null,
                null, null);
    }

    public static Event create(int id, ArrayList<Byte> arrayList) {
        return new Event(id, TYPE_ARRAY, null, null, arrayList, null, null, null);
    }

    public static Event create(int id, String string) {
        return new Event(id, TYPE_STRING, null, null, null, string, null, null);
    }

    public static Event create(int id, DecodedData decodedData) {
        return new Event(id, TYPE_DECODED_DATA, null, null, null, null, decodedData, null);
    }

    public static Event create(int id, Device device) {
        return new Event(id, TYPE_DEVICE, null, null, null, null, null, device);
    }

    /**
     * Reached only through the create overloads, which keeps type paired with the one payload
     * field it names.
     */
    private Event(int id, int type,
                  @Nullable Byte byte_, @Nullable Integer int_,
                  @Nullable ArrayList<Byte> arrayList,
                  @Nullable String string,
                  @Nullable DecodedData decodedData,
                  @Nullable Device device) {
        this.id = id;
        this.type = type;
        this.byte_ = byte_;
        this.int_ = int_;
        this.arrayList = arrayList;
        this.string = string;
        this.decodedData = decodedData;
        this.device = device;
    }

    /**
     * Narrows each JSON number to a byte by keeping its low 8 bits, so 200 becomes -56 and 256
     * becomes 0.
     */
    private static ArrayList<Byte> initListFromJsonArray(JSONArray jsonArray) throws JSONException {
        ArrayList<Byte> list = new ArrayList<>(jsonArray.length());
        for(int i=0; i < jsonArray.length(); i++) {
            list.add((byte) jsonArray.getInt(i));
        }
        return list;
    }

    /**
     * Throws JSONException when "id", "type" or a needed "value" is missing or of the wrong kind,
     * and IllegalArgumentException for a type outside 0 to 6; TYPE_NONE reads no "value" key.
     */
    public static Event valueOf(JSONObject jsonObject) throws JSONException {
        Event event = null;
        int id = jsonObject.getInt("id");
        int type = jsonObject.getInt("type");
        switch(type) {
            case TYPE_NONE:
                event = Event.create(id);
                break;
            case TYPE_BYTE:
                // The int is cast to byte, so a stored 255 comes back as -1.
                event = Event.create(id, Byte.valueOf((byte) jsonObject.getInt("value")));
                break;
            case TYPE_LONG:
                event = Event.create(id, Integer.valueOf(jsonObject.getInt("value")));
                break;
            case TYPE_ARRAY:
                event = Event.create(id,
                        initListFromJsonArray(jsonObject.getJSONArray("value")));
                break;
            case TYPE_STRING:
                event = Event.create(id, jsonObject.getString("value"));
                break;
            case TYPE_DECODED_DATA:
                event = Event.create(id,
                        DecodedData.valueOf(jsonObject.getJSONObject("value")));
                break;
            case TYPE_DEVICE:
                event = Event.create(id,
                        Device.valueOf(jsonObject.getJSONObject("value")));
                break;
            default:
                throw new IllegalArgumentException("Event contained a value with an " +
                        "unknown type. Expected value to be a string, a long, a byte," +
                        " decoded data or a device");
        }
        return event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Event event = (Event) o;

        // Equal only when id, type and every payload field match; arrayList compares element by
        // element.
        if (id != event.id) return false;
        if (type != event.type) return false;
        if (!Objects.equals(byte_, event.byte_)) return false;
        if (!Objects.equals(int_, event.int_)) return false;
        if (!Objects.equals(arrayList, event.arrayList)) return false;
        if (!Objects.equals(string, event.string)) return false;
        if (!Objects.equals(decodedData, event.decodedData)) return false;
        return Objects.equals(device, event.device);

    }

    public ArrayList<Byte> getArray() {
        return arrayList;
    }

    /**
     * Returns 0 when no byte payload is set, so a 0 from a non-byte event looks like a real zero;
     * check type first.
     */
    public byte getByte() {
        Byte byte_ = this.byte_;
        return byte_ != null ? byte_ : (byte) 0;
    }

    public DecodedData getDecodedData() {
        return decodedData;
    }

    public Device getDevice() {
        return device;
    }

    public int getId() {
        return id;
    }

    public int getInt() {
        Integer int_ = this.int_;
        return int_ != null ? int_ : 0;
    }

    public String getString() {
        return string;
    }

    public int getType() {
        return type;
    }

    /**
     * Accumulates the 31-based hash in a long so intermediate products do not wrap at 32 bits,
     * then folds it through Long.hashCode, which XORs the high and low halves. For id 1 and
     * TYPE_NONE it runs 1, 31, 961, 29791, 923521, 28629151, 887503681; the device step adds
     * without a further multiply, and with a zero high half the hash is 887503681.
     */
    @Override
    public int hashCode() {
        long result = id;
        result = 31 * result + type;
        Byte byte_ = this.byte_;
        result = 31 * result + (byte_ != null ? byte_.hashCode() : 0);
        Integer int_ = this.int_;
        result = 31 * result + (int_ != null ? int_.hashCode() : 0);
        ArrayList<Byte> arrayList = this.arrayList;
        result = 31 * result + (arrayList != null ? arrayList.hashCode() : 0);
        String string = this.string;
        result = 31 * result + (string != null ? string.hashCode() : 0);
        DecodedData decodedData = this.decodedData;
        result = 31 * result + (decodedData != null ? decodedData.hashCode() : 0);
        Device device = this.device;
        Long eventLong = result + (device != null ? device.hashCode() : 0);
        return eventLong.hashCode();
    }

    /**
     * Return a JSONObject instance to represent an {@code Event} instance.
     * <p>
     * @return a JSONObject instance containing the {@code Event} instance. An {@code Event}
     * can be recreated from it using the valueOf static method.
     */
    @Override
    public JSONObject toJsonObject() {
        // "id" and "type" are written for every event; "value" is added only for payload types, as
        // a number, a JSON array of the bytes, a string, or the nested object from the payload's
        // own toJsonObject.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            switch(type) {
                case TYPE_NONE:
                    break;
                case TYPE_BYTE:
                    jsonObject.put("value", byte_);
                    break;
                case TYPE_LONG:
                    jsonObject.put("value", int_);
                    break;
                case TYPE_ARRAY:
                    jsonObject.put("value", new JSONArray(arrayList));
                    break;
                case TYPE_STRING:
                    jsonObject.put("value", string);
                    break;
                case TYPE_DECODED_DATA:
                    jsonObject.put("value", decodedData.toJsonObject());
                    break;
                case TYPE_DEVICE:
                    jsonObject.put("value", device.toJsonObject());
                    break;
            }
            return jsonObject;
        } catch (JSONException exception) {
            // A JSONException from put leaves through sneakyThrow, so toJsonObject needs no throws
            // clause.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased, so no ClassCastException occurs and the caught
        // exception keeps its own type and stack trace; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...) to end a branch.
        throw (T) throwable;
    }
}
