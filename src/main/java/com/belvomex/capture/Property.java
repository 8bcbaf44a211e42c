/*
 * Holds one immutable property as an integer id plus at most one value, with the value's kind
 * recorded in type, and converts it to and from a JSON object with "id", "type" and "value" keys.
 * Each create overload sets the tag for its argument and passes that single value to the private
 * constructor, which always stores a non-null, unmodifiable copy of the integer array. valueOf
 * dispatches on "type" to the same overloads and returns null for tags without a case. TYPE_ENUM,
 * and TYPE_OBJECT with any id but DEVICE_OVERLAY_VIEW, throw UnsupportedOperationException in both
 * directions. Companion supplies the narrowing helpers that valueOf uses.
 */
package com.belvomex.capture;

import json.JsonConvertible;

import com.belvomex.capture.types.DataSource;
import com.belvomex.capture.types.Version;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Property implements JsonConvertible {
    // Types of property resources
    public static final int TYPE_NONE = 0;
    /**
     * Value type tags; TYPE_NOT_APPLICABLE, TYPE_ENUM and TYPE_LAST_TYPE have no create overload,
     * and valueOf returns null or throws for them instead of building a Property.
     */
    public static final int TYPE_NOT_APPLICABLE = 1;
    public static final int TYPE_BYTE = 2;
    public static final int TYPE_LONG = 3;
    public static final int TYPE_ARRAY = 4;
    public static final int TYPE_STRING = 5;
    public static final int TYPE_VERSION = 6;
    public static final int TYPE_DATA_SOURCE = 7;
    public static final int TYPE_ENUM = 8;
    public static final int TYPE_OBJECT = 9;
    public static final int TYPE_LAST_TYPE = 10;
    // device property
    public static final int DEVICE_APPLY_CONFIG = 1048582;
    /**
     * Property ids, used as opaque keys in id; nothing here checks an id against this list, and
     * DEVICE_OVERLAY_VIEW is the only one the code treats specially.
     */
    public static final int DEVICE_BATTERY_LEVEL = 65803;
    public static final int DEVICE_BLUETOOTH_ADDRESS = 65805;
    public static final int DEVICE_BUTTONS_STATUS = 65792;
    public static final int DEVICE_CAPABILITIES = 2162697;
    public static final int DEVICE_CHANGE_ID = 65546;
    public static final int DEVICE_CONNECTION_BEEP_CONFIG = 131351;
    public static final int DEVICE_CONNECT_REASON = 65812;
    public static final int DEVICE_DATA_CONFIRMATION = 1245450;
    public static final int DEVICE_DATA_FORMAT = 131083;
    public static final int DEVICE_DATA_SOURCE = 7798788;
    public static final int DEVICE_DATA_STORE = 4456722;
    public static final int DEVICE_DELETE_PAIRING_BONDING = 1179907;
    public static final int DEVICE_DISCONNECT = 1179921;
    public static final int DEVICE_FLASH = 131352;
    public static final int DEVICE_FRIENDLY_NAME = 327936;
    public static final int DEVICE_LASSO_ID = 1311008;
    public static final int DEVICE_LASSO_LIFE_SPAN = 196897;
    public static final int DEVICE_LASSO_STATUS = 131359;
    public static final int DEVICE_LOCAL_ACKNOWLEDGMENT = 131337;
    public static final int DEVICE_LOCAL_DECODE_ACTION = 131340;
    public static final int DEVICE_NOTIFICATIONS = 196883;
    public static final int DEVICE_OVERLAY_VIEW = 590105;
    public static final int DEVICE_PIN_CODE = 1376514;
    public static final int DEVICE_POSTAMBLE = 327688;
    public static final int DEVICE_POWER_STATE = 65813;
    public static final int DEVICE_PREAMBLE = 327687;
    public static final int DEVICE_PROFILE_CONFIG = 262416;
    public static final int DEVICE_RESTORE_FACTORY_DEFAULTS = 1048836;
    public static final int DEVICE_RUMBLE_CONFIG = 2359567;
    public static final int DEVICE_SECURITY_MODE = 131329;
    public static final int DEVICE_SET_POWER_OFF = 1048837;
    public static final int DEVICE_SOUND_CONFIG = 2359559;
    public static final int DEVICE_SPECIFIC = 4456451;
    public static final int DEVICE_STAND_CONFIG = 196890;
    public static final int DEVICE_START_UP_ROLE_S_P_P = 131350;
    public static final int DEVICE_STATISTIC_COUNTERS = 65806;
    public static final int DEVICE_THEME_SELECTION = 262429;
    public static final int DEVICE_THEME_SELECTION_MASK = 262430;
    public static final int DEVICE_TIMERS = 262408;
    public static final int DEVICE_TRIGGER = 1179653;
    public static final int DEVICE_TYPE = 65538;
    public static final int DEVICE_VERSION = 65536;
    public static final int PC_SC_COUPLER_CONTROL = 4456732;
    public static final int PC_SC_TAG_TRANSMIT = 4456731;
    public static final int START_DISCOVERY = 1245696;
    // favorites property
    public static final int FAVORITE = 328193;
    public static final int UNIQUE_DEVICE_IDENTIFIER = 5308930;
    // data editing property
    public static final int DATA_EDITING_CURRENT_PROFILE =
            -2147155958;
    /**
     * Several ids are negative ints; they pass through id, JSON and hashCode like any other value.
     */
    public static final int DATA_EDITING_PROFILE = -2147155959;
    public static final int DATA_EDITING_IMPORT_EXPORT = -2141913070;
    public static final int DATA_EDITING_OPERATION = -2141913071;
    public static final int DATA_EDITING_TRIGGER_CONTAINS = -2141913072;
    public static final int DATA_EDITING_TRIGGER_ENDS_WITH = -2141913073;
    public static final int DATA_EDITING_TRIGGER_MAX_LENGTH = -2141913075;
    public static final int DATA_EDITING_TRIGGER_MIN_LENGTH = -2141913076;
    public static final int DATA_EDITING_TRIGGER_STARTS_BY = -2141913074;
    public static final int DATA_EDITING_TRIGGER_SYMBOLOGIES = -2141913077;
    // capture properties
    public static final int ABORT = -2146435072;
    public static final int CAPTURE_VERSION = -2147418111;
    public static final int CONFIGURATION = -2141913085;
    public static final int DATA_CONFIRMATION_ACTION = -2147287035;
    public static final int DATA_CONFIRMATION_MODE = -2147352572;
    public static final int INTERFACE_VERSION = -2147418112;
    public static final int MONITOR_MODE = -2145124346;
    public static final int SOCKETCAM_STATUS = -2147352569;
    /**
     * create leaves every payload field null except the one matching type, apart from array, which
     * the constructor turns into an empty list when absent.
     */
    public final int id;
    public final int type;
    public final List<Integer> array;
    public final Byte byte_;
    public final Integer int_;
    public final String string;
    public final DataSource dataSource;
    public final Version version;
    public final Object object;

    /**
     * Source-retention marker annotations with no members; the compiler discards them, so they
     * have no run-time effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyId {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PropertyType {
    }

    public static Property create(int id) {
        return new Property(id, TYPE_NONE,
                null, null,
                null, null,
                null, null,
                null);
    }

    /**
     * The constructor copies the list, so later changes to the caller's list do not reach this
     * property; a null list is stored as empty.
     */
    public static Property create(int id, List<Integer> array) {
        return new Property(id, TYPE_ARRAY,
                array, null,
                null, null,
                null, null,
                null);
    }

    /**
     * Widens each byte with sign extension, so 0x7F becomes 127 and (byte) 0xFF becomes -1; the
     * array itself must be non-null for length to be read.
     */
    public static Property create(int id, byte[] array) {
        List<Integer> list = new ArrayList<>(array.length);
        for(int i=0; i < array.length; i++) {
            list.add((int) array[i]);
        }
        return new Property(id, TYPE_ARRAY,
                list, null,
                null, null,
                null, null,
                null);
    }

    public static Property create(int id, Byte byte_) {
        return new Property(id, TYPE_BYTE,
                null, byte_,
                null, null,
                null, null,
                null);
    }

    /**
     * TYPE_LONG carries an Integer, read back as a 32-bit int by getInt and valueOf.
     */
    public static Property create(int id, Integer int_) {
        return new Property(id, TYPE_LONG,
                null, null,
                int_, null,
                null, null,
                null);
    }

    public static Property create(int id, String string) {
        return new Property(id, TYPE_STRING,
                null, null,
                null, string,
                null, null,
                null);
    }

    public static Property create(int id, DataSource dataSource) {
        return new Property(id, TYPE_DATA_SOURCE,
                null, null,
                null, null,
                dataSource, null,
                null);
    }

    public static Property create(int id, Version version) {
        return new Property(id, TYPE_VERSION,
                null, null,
                null, null,
                null, version,
                null);
    }

    /**
     * Chosen only when no more specific overload fits the argument's static type; a String, Byte,
     * Integer, List, byte[], DataSource or Version resolves to its own overload.
     */
    public static Property create(int id, Object object) {
        return new Property(id, TYPE_OBJECT,
                null, null,
                null, null,
                null, null,
                object);
    }

    private Property(int id, int type,
                     @Nullable List<Integer> array,
                     @Nullable Byte byte_,
                     @Nullable Integer int_,
                     @Nullable String string,
                     @Nullable DataSource dataSource,
                     @Nullable Version version,
                     @Nullable Object object) {
        // Substituting an empty list for null means array, and so getArray, is never null.
        array = (array == null ? Collections.<Integer>emptyList() : array);

        this.id = id;
        this.type = type;
        // Copying before wrapping detaches the stored list from the argument, and any add or set
        // on it throws UnsupportedOperationException.
        this.array = Collections.unmodifiableList(new ArrayList<>(array));
        this.byte_ = byte_;
        this.int_ = int_;
        this.string = string;
        this.dataSource = dataSource;
        this.version = version;
        this.object = object;
    }

    /**
     * Converts a {@code JSONObject} to an instance of {@code Property}
     * <p>
     * @param jsonObject a {@code JSONObject} instance to be converted to a {@code Property}
     * @return an instance of {@code Property} or null.
     */
    @Nullable
    public static Property valueOf(JSONObject jsonObject)  {
        Property property = null;
        // Every failure, including JSONException for a missing or mistyped key and
        // UnsupportedOperationException from unsupportedFeature, is rethrown unchanged by the
        // catch below.
        try {
            int id = jsonObject.getInt("id");
            int type = jsonObject.getInt("type");
            // Type 1, 10 or any value outside 0 to 10 leaves property unset, so the method returns
            // null.
            switch (type) {
                case TYPE_NONE:
                    property = Property.create(id);
                    break;
                case TYPE_NOT_APPLICABLE:
                    break;
                case TYPE_BYTE:
                    // byteOf keeps the low 8 bits, so a stored 255 comes back as -1 and 300 as 44.
                    property = Property.create(id, Companion.byteOf(jsonObject.getInt("value")));
                    break;
                case TYPE_LONG:
                    property = Property.create(id, Integer.valueOf(jsonObject.getInt("value")));
                    break;
                case TYPE_ARRAY:
                    // Elements stay full ints here, unlike Event.valueOf, which narrows array
                    // elements to bytes.
                    property = Property.create(id, Companion.intListOf(jsonObject.getJSONArray("value")));
                    break;
                case TYPE_STRING:
                    property = Property.create(id, jsonObject.getString("value"));
                    break;
                case TYPE_VERSION:
                    // Nested objects are parsed by Version.valueOf and DataSource.valueOf, and
                    // their failures also pass through the catch below.
                    property = Property.create(id, Version.valueOf(jsonObject.getJSONObject("value")));
                    break;
                case TYPE_DATA_SOURCE:
                    property = Property.create(id, DataSource.valueOf(jsonObject.getJSONObject("value")));
                    break;
                case TYPE_ENUM:
                    unsupportedFeature();
                    break;
                case TYPE_OBJECT:
                    // Only the overlay view property carries an object value
                    if (id != DEVICE_OVERLAY_VIEW) {
                        unsupportedFeature();
                    }
                    // The "value" key is not read; the object field gets a new Object unrelated to
                    // the JSON.
                    property = Property.create(id, new Object());
                    break;
                case TYPE_LAST_TYPE:
                    break;
            }
        } catch (final Throwable exception)  {
            throw sneakyThrow(exception);
        }
        return property;
    }

    /**
     * Static helpers behind a throwing private constructor; the public methods delegate to private
     * ones and are the ones valueOf calls.
     */
    public static final class Companion {
        private Companion() {
            throw new UnsupportedOperationException(
                    Companion.class.getSimpleName() + " is a companion class. Do not instantiate.");
        }

        public static Byte byteOf(int value) {
            return byteFromInt(value);
        }

        public static List<Integer> intListOf (JSONArray jsonArray) throws JSONException {
            return intListFromJsonArray(jsonArray);
        }

        /**
         * The narrowing cast keeps the low 8 bits, so 128 becomes -128 before boxing to Byte.
         */
        private static Byte byteFromInt(int int_) {
            return (byte) int_;
        }

        /**
         * Each element is read with getInt, so one it cannot read as a number throws
         * JSONException; an empty array gives an empty list.
         */
        private static List<Integer> intListFromJsonArray(final JSONArray jsonArray) throws JSONException {
            List<Integer> list = new ArrayList<>(jsonArray.length());
            for(int i=0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getInt(i));
            }
            return list;
        }
    }

    /**
     * Returns an unmodifiable list, empty for every type except TYPE_ARRAY with elements.
     */
    public List<Integer> getArray() {
        return array;
    }

    /**
     * Returns 0 whenever byte_ is null, which covers every type but TYPE_BYTE.
     */
    public byte getByte() {
        Byte byte_ = this.byte_;
        return byte_ != null ? byte_ : (byte) 0;
    }

    public DataSource getDataSource() {
        return dataSource;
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

    public Version getVersion() {
        return version;
    }

    /**
     * Return a JSONObject instance to represent a {@code Property} instance.
     * <p>
     * @return a JSONObject instance containing the {@code Property} instance. A {@code Property}
     * can be recreated from it using the valueOf static method.
     */
    @Override
    public JSONObject toJsonObject() {
        // Mirrors valueOf: "value" is written for the byte, long, array, string, version and
        // data-source types, and omitted for TYPE_NONE, TYPE_NOT_APPLICABLE, TYPE_LAST_TYPE and
        // overlay objects.
        try  {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            switch (type) {
                case TYPE_NONE:
                    break;
                case TYPE_NOT_APPLICABLE:
                    break;
                case TYPE_BYTE:
                    jsonObject.put("value", byte_);
                    break;
                case TYPE_LONG:
                    jsonObject.put("value", int_);
                    break;
                case TYPE_ARRAY:
                    // The int list becomes a JSON array of numbers, which Companion.intListOf
                    // reads back unchanged.
                    jsonObject.put("value", new JSONArray(array));
                    break;
                case TYPE_STRING:
                    jsonObject.put("value", string);
                    break;
                case TYPE_VERSION:
                    jsonObject.put("value", version.toJsonObject());
                    break;
                case TYPE_DATA_SOURCE:
                    jsonObject.put("value", dataSource.toJsonObject());
                    break;
                case TYPE_ENUM:
                    unsupportedFeature();
                    break;
                // An overlay-view object writes no "value", matching valueOf, which reads none.
                case TYPE_OBJECT:
                    if (id != DEVICE_OVERLAY_VIEW) {
                        unsupportedFeature();
                    }
                    break;
                case TYPE_LAST_TYPE:
                    break;
            }
            return jsonObject;
        }  catch (final Throwable exception)  {
            throw sneakyThrow(exception);
        }
    }

    @Override
    public int hashCode() {
        // Leaves object out, as equals does, so properties differing only in object hash alike.
        // The final cast keeps the low 32 bits of the long: for Property.create(1) the steps run
        // 1, 31, 962 (the empty array hashes to 1), 29822, 924482, 28658942, 888427202 and
        // 27541243262, which casts to 1771439486.
        long result = id;
        result = 31 * result + type;
        result = 31 * result + (array != null ? array.hashCode() : 0);
        result = 31 * result + (byte_ != null ? byte_.hashCode() : 0);
        result = 31 * result + (int_ != null ? int_.hashCode() : 0);
        result = 31 * result + (string != null ? string.hashCode() : 0);
        result = 31 * result + (dataSource != null ? dataSource.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return (int) result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Property property = (Property) o;

        if (id != property.id) return false;
        if (type != property.type) return false;
        // Lists compare element by element, in order.
        if (array != null ? !array.equals(property.array) : property.array != null) return false;
        if (byte_ != null ? !byte_.equals(property.byte_) : property.byte_ != null) return false;
        if (int_ != null ? !int_.equals(property.int_) : property.int_ != null) return false;
        if (string != null ? !string.equals(property.string) : property.string != null) return false;
        if (dataSource != null ? !dataSource.equals(property.dataSource) : property.dataSource != null)
            return false;
        return version != null ? version.equals(property.version) : property.version == null;
    }

    /**
     * Throws every time; valueOf and toJsonObject call it for TYPE_ENUM and for object values
     * whose id is not DEVICE_OVERLAY_VIEW.
     */
    private static void unsupportedFeature() {
        throw new UnsupportedOperationException("Not supported in Capture");
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased unchecked cast throws the caught throwable as it is, with no wrapping and no
        // ClassCastException.
        throw (T) throwable;
    }
}
