package com.belvomex.capture.jrpc;

import json.JsonConvertible;

import sync.FeaturesSyncer;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a JSON-RPC error message.
 */
public final class RpcError implements JsonConvertible {

    /**
     * PARSE_ERROR through INTERNAL_ERROR use the standard JSON-RPC 2.0 error codes. The remaining
     * codes are defined here alongside them.
     */
    public static final int CONNECTION_ERROR = -32500;
    public static final int PARSE_ERROR = -32700;
    public static final int INVALID_REQUEST = -32600;
    public static final int METHOD_NOT_FOUND = -32601;
    public static final int INVALID_PARAMS = -32602;
    public static final int INTERNAL_ERROR = -32603;
    public static final int WAIT_TIMEOUT = 1;
    public static final int INVALID_HANDLE = -11;

    private static final String UNKNOWN_MESSAGE = "";

    /**
     * Read-only lookup of default messages by code. INVALID_HANDLE has no entry, so it gets the
     * empty message.
     */
    private static final Map<Integer, String> messages;
    static {
        Map<Integer, String> map = new HashMap<>();
        map.put(WAIT_TIMEOUT, "Wait timeout");
        map.put(PARSE_ERROR, "Parse error");
        map.put(INVALID_REQUEST, "Invalid request");
        map.put(METHOD_NOT_FOUND, "Method not found");
        map.put(INVALID_PARAMS, "Invalid method parameter(s)");
        map.put(INTERNAL_ERROR, "Internal error");
        map.put(CONNECTION_ERROR, "Connection error");
        messages = Collections.unmodifiableMap(map);
    }

    private final int code;

    private final String message;

    private final JSONObject data;

    /**
     * Creates a new instance of {@link RpcError} with the specified code. As an error message is
     * predefined for all predefined codes, no need to specify it for them:
     * <code>error = new RpcError(RpcError.PARSE_ERROR);</code>
     *
     * @param code the code to initialize the error with
     */
    public RpcError(int code) {
        // A code with no predefined message, such as INVALID_HANDLE or any caller-chosen code,
        // gets an empty message.
        this(code, messages.containsKey(code) ? messages.get(code) : UNKNOWN_MESSAGE);
    }

    /**
     * Creates a new instance of {@link RpcError} with the specified code and message. Message
     * should be specified only for {@code code} values that are not predefined.
     *
     * @param code the code to initialize the error with
     * @param message the message to initialize the error with
     */
    public RpcError(int code, String message) {
        this(code, message, null);
    }

    /**
     * Creates a new instance of {@link RpcError} with the specified code, message and data. Message
     * should be specified only for {@code code} values that are not predefined.
     *
     * @param code the code to initialize the error with
     * @param message the message to initialize the error with
     * @param data the data to initialize the error with
     */
    public RpcError(int code, String message, @Nullable final JsonConvertible data) {
        this.code = code;
        this.message = message;
        // Data is kept only in its JSON form. A null argument leaves it null, and toJsonObject
        // then writes no "data" member.
        this.data = data != null ? data.toJsonObject() : null;
    }

    public static RpcError createFromJSONObject(final JSONObject jsonObject) throws JSONException {
        int code = jsonObject.getInt("code");
        // A missing "code" throws JSONException. A missing "message" gets a fixed placeholder
        // instead of failing. A missing or non-object "data" yields null.
        String message = jsonObject.optString("message", "Unknown - no message provided");
        JSONObject data = jsonObject.optJSONObject("data");
        return new RpcError(code, message, new FeaturesSyncer(data, 10));
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        // Equality looks at the code only. Message and data are not compared.
        return object != null
                && getClass() == object.getClass()
                && code == ((RpcError) object).code;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public Object getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares the code only.
        return code;
    }

    @Override
    public JSONObject toJsonObject() {
        // org.json drops a key whose value is null, so a null data produces no "data" member. This
        // returns null rather than throwing if building the object fails.
        JSONObject object = null;
        try {
            object = new JSONObject()
                    .put("code", this.code)
                    .put("message", this.message)
                    .put("data", this.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
