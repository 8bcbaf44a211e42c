/*
 * Holds one JSON-RPC request as an immutable value and converts it between JSON text and objects.
 * A Builder collects the version (defaulting to "2.0"), id, method and one kind of params. Its
 * build method turns the params into a JSONArray or a JSONObject and hands them to the private
 * constructor. createFromJsonString parses text, maps bad JSON and missing required fields to
 * JsonRpcException, and feeds the parts through the same Builder. toJsonObject and toJsonString
 * write the request back out, picking the params value through getParamsType.
 */
package com.belvomex.capture.jrpc;

import jsonmodel.ListParams;
import json.JsonConvertible;

import sync.FeaturesSyncer;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of JSON-RPC request.
 */
public final class RpcRequest implements JsonConvertible {

    /**
     * Values returned by getParamsType: list means positional params, object means named params.
     */
    public static final int PARAMS_TYPE_LIST = 1;
    public static final int PARAMS_TYPE_OBJECT = 2;

    /**
     * Method names exactly as they appear in the request's method field.
     */
    public static final String METHOD_OPEN_CLIENT = "openclient";
    public static final String METHOD_TROY_OPEN_REVERSE_CLIENT = "troyopenreverseclient";
    public static final String METHOD_TROY_CLOSE = "troyclose";
    public static final String METHOD_TROY_NOTIFY_EVENT = "troynotifyevent";
    public static final String METHOD_TROY_DEVICE_OPENED = "troydeviceopened";
    public static final String METHOD_TROY_DEVICE_CLOSED = "troydeviceclosed";
    public static final String METHOD_TROY_GET_PROPERTY_REQUEST = "troygetpropertyrequest";
    public static final String METHOD_TROY_GET_PROPERTY_RESPONSE = "troygetpropertyresponse";
    public static final String METHOD_TROY_SET_PROPERTY_REQUEST = "troysetpropertyrequest";
    public static final String METHOD_TROY_SET_PROPERTY_RESPONSE = "troysetpropertyresponse";

    public static final String METHOD_TROY_OPEN_DEVICE = "troyopendevice";
    public static final String METHOD_OPEN_DEVICE = "opendevice";
    public static final String METHOD_CLOSE = "close";
    public static final String METHOD_WAIT = "waitforcaptureevent";
    public static final String METHOD_GET_PROPERTY = "getproperty";
    public static final String METHOD_SET_PROPERTY = "setproperty";
    public static final String METHOD_TROY_WAIT = "troywaitforrequest";

    /**
     * The two setParams overloads clear each other, so at most one kind of params is set and the
     * last call wins.
     */
    public static class Builder {

        private Object id;
        private String jsonrpc;
        private String method;
        private ListParams paramsList;
        private JsonConvertible paramsObject;

        public Builder() {
            super();
            jsonrpc = "2.0";
        }

        /**
         * The params are unwrapped or converted here, so the built request holds only JSON values;
         * with no params set, both params fields stay null.
         */
        public RpcRequest build() {
            JSONArray list = null;
            if (paramsList != null) {
                // The ListParams wraps the JSONArray sent as positional params.
                list = paramsList.wrapped;
            }
            JSONObject object = null;
            if (paramsObject != null) {
                object = paramsObject.toJsonObject();
            }
            return new RpcRequest(jsonrpc, id, method, list, object);
        }

        /**
         * The two overloads keep the id an Integer or a String, the two id types
         * createFromJsonString passes on.
         */
        public Builder setId(final int id) {
            this.id = id;
            return this;
        }

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        public Builder setMethod(final String method) {
            this.method = method;
            return this;
        }

        public Builder setParams(final ListParams paramsList) {
            this.paramsObject = null;
            this.paramsList = paramsList;
            return this;
        }

        public Builder setParams(final JsonConvertible paramsObject) {
            this.paramsList = null;
            this.paramsObject = paramsObject;
            return this;
        }

        public Builder setVersion(final String version) {
            this.jsonrpc = version;
            return this;
        }
    }

    public static interface Callback {
        public void onResponse(RpcResponse response);
    }

    private final Object id;
    private final String jsonrpc;
    private final String method;
    private final JSONArray paramsList;
    private final JSONObject paramsObject;

    /**
     * If both a list and an object are given, the list wins and the object is dropped, so at most
     * one params field is non-null.
     */
    private RpcRequest(final String version,
                       final Object id,
                       final String method,
                       @Nullable final JSONArray list,
                       @Nullable final JSONObject object) {
        this.id = id;
        this.jsonrpc = version;
        this.method = method;
        if (list != null) {
            this.paramsList = list;
            this.paramsObject = null;
        } else {
            this.paramsList = null;
            this.paramsObject = object;
        }
    }

    public static RpcRequest createFromJsonString(final String str) {
        // Parsing input JSON string into JSONObject:
        final JSONObject object;
        try {
            // Text that is not a JSON object becomes a parse error.
            object = new JSONObject(str);
        } catch (JSONException e) {
            throw JsonRpcException.parseError(e);
        }

        final Builder builder = new Builder();

        final String version;
        final Object id;
        final String method;

        // jsonrpc and method are required:
        try {
            version = object.getString("jsonrpc");
            // id is optional and read with opt, so it is null when absent, while getString throws
            // for a missing jsonrpc or method.
            id = object.opt("id");
            method = object.getString("method");
        } catch (JSONException e) {
            throw JsonRpcException.invalidRequest(e);
        }

        // Either array or structure should be provided:
        final JSONArray array;
        // An object-valued params is tried first, and an array is read only if that fails. For
        // example, {"params":[1,2]} gives a null structure and the array [1,2].
        final JSONObject structure = object.optJSONObject("params");
        if (structure == null) {
            array = object.optJSONArray("params");
        } else {
            array = null;
        }

        builder.setVersion(version);
        // id is either an Integer or a String
        if(id instanceof Integer){ builder.setId((Integer)id);}
        else if( id instanceof String){ builder.setId((String)id);}

        builder.setMethod(method);
        if(array != null) builder.setParams( new ListParams(array));
        else{
            // Otherwise the structure, which may be null, is wrapped in FeaturesSyncer with 10 and
            // passed through the JsonConvertible overload.
            builder.setParams( new FeaturesSyncer(structure,10));
        }

        return builder.build();
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        RpcRequest that = (RpcRequest) object;

        // Each of the five fields is compared null-safely; jsonrpc and method are assumed non-null
        // here.
        if (id != null ? !id.equals(that.id) : that.id != null) {
            return false;
        }
        if (!jsonrpc.equals(that.jsonrpc)) {
            return false;
        }
        if (!method.equals(that.method)) {
            return false;
        }
        if (paramsList != null ? !paramsList.equals(that.paramsList) : that.paramsList != null) {
            return false;
        }
        return paramsObject != null ? paramsObject.equals(that.paramsObject) : that.paramsObject == null;
    }

    public Object getId() {
        return id;
    }

    public String getMethod() {
        return method;
    }

    public JSONArray getParamsList() {
        return paramsList;
    }

    public JSONObject getParamsObject() {
        return paramsObject;
    }

    /**
     * Reports object whenever the list is null, including when the request has no params at all.
     */
    public int getParamsType() {
        if (paramsList != null) {
            return PARAMS_TYPE_LIST;
        }
        return PARAMS_TYPE_OBJECT;
    }

    public String getVersion() {
        return jsonrpc;
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals with the usual multiplier of 31, so equal
        // requests get equal hashes.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + jsonrpc.hashCode();
        result = 31 * result + method.hashCode();
        result = 31 * result + (paramsList != null ? paramsList.hashCode() : 0);
        result = 31 * result + (paramsObject != null ? paramsObject.hashCode() : 0);
        return result;
    }

    @Override
    public JSONObject toJsonObject() {
        JSONObject request = new JSONObject();
        try {
            // The id key is left out entirely when id is null.
            if (id != null) {
                request.put("id", id);
            }

            request.put("jsonrpc", jsonrpc);
            request.put("method", method);

            // Only one params value is written; a null value leaves the key absent, because
            // org.json's put removes a key when it is given null.
            request.put("params", getParamsType() == PARAMS_TYPE_LIST ? getParamsList() : getParamsObject());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return request;
    }

    /**
     * Internal method. Converts the object to its JSON string representation.
     *
     * @return the JSON string representation
     */
    public String toJsonString() {
        // Writes the same fields as toJsonObject, but passes a null id or params to put, which
        // removes the key, so the output matches. On a JSONException it prints the trace and
        // returns null instead of throwing.
        Object params = getParamsType() == PARAMS_TYPE_LIST
                ? this.getParamsList()
                : this.getParamsObject();
        try {
            return new JSONObject()
                    .put("id", this.id)
                    .put("jsonrpc", this.jsonrpc)
                    .put("method", this.method)
                    .put("params", params)
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception propagates undeclared; the RuntimeException return type lets callers
        // write throw sneakyThrow(e), so the compiler sees that branch end.
        throw (T) thrown;
    }
}
