/*
 * Holds one JSON-RPC response, which carries either an RpcError or a JSONObject result along with
 * an id and a version. In the Builder, setError and setResult clear each other, and build converts
 * the result to a JSONObject before the private constructor stores it. createFromJsonString parses
 * text into this shape and raises JsonRpcException for bad JSON or a missing version. toJsonString
 * writes the response back out.
 */
package com.belvomex.capture.jrpc;

import json.JsonConvertible;

import sync.FeaturesSyncer;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An implementation of JSON-RPC response.
 */
public final class RpcResponse {

    public static class Builder {
        private RpcError error;
        private Object id;
        private String jsonrpc;
        private JsonConvertible result;

        public Builder() {
            super();
            jsonrpc = "2.0";
        }

        /**
         * The error is kept as an RpcError, while the result is converted to JSON here; with
         * neither set, both stay null.
         */
        public RpcResponse build() {
            JSONObject object = null;
            if (result != null) {
                object = result.toJsonObject();
            }

            return new RpcResponse(jsonrpc, id, error, object);
        }

        /**
         * Dropping any earlier result means the last call to setError or setResult decides what
         * the response carries.
         */
        public Builder setError(final RpcError error) {
            this.error = error;
            this.result = null;
            return this;
        }

        public Builder setId(final Object id) {
            this.id = id;
            return this;
        }

        public Builder setResult(final JsonConvertible result) {
            this.result = result;
            this.error = null;
            return this;
        }

        public Builder setVersion(final String version) {
            this.jsonrpc = version;
            return this;
        }
    }

    private RpcError error;
    private Object id;
    private JSONObject result;
    private String jsonrpc;

    private RpcResponse(final String version,
                                final Object id,
                                @Nullable final RpcError error,
                                @Nullable final JSONObject object) {
        this.jsonrpc = version;
        this.id = id;
        this.error = error;
        this.result = object;
    }

    public static RpcResponse createFromJsonString(final String str) {
        // Parsing input JSON string into JSONObject:
        final JSONObject object;
        try {
            object = new JSONObject(str);
        } catch (JSONException e) {
            throw JsonRpcException.parseError(e);
        }

        final Builder builder = new Builder();

        final String version;
        final Object id;
        final JSONObject error;
        final JSONObject result;

        try {
            version = object.getString("jsonrpc");
            // opt returns null for a missing id, and optJSONObject returns null for a result that
            // is not a JSON object, such as a number or an array.
            id = object.opt("id");
            error = object.optJSONObject("error");
            result = object.optJSONObject("result");

            builder.setVersion(version);
            builder.setId(id);

            // An error object takes precedence, so a response with both keys is read as an error
            // and its result is ignored.
            if (error != null) {
                builder.setError(RpcError.createFromJSONObject(error));
            } else {
                builder.setResult(new FeaturesSyncer(result,10));
            }
        } catch (JSONException e) {
            // Catches a missing jsonrpc and any failure inside RpcError.createFromJSONObject, such
            // as an error object without an integer code.
            throw JsonRpcException.invalidRequest(e);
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

        RpcResponse that = (RpcResponse) object;

        // RpcError.equals compares codes only, so two responses with the same error code and
        // different messages count as equal.
        return jsonrpc.equals(that.jsonrpc)
                && !(error != null ? !error.equals(that.error) : that.error != null)
                && !(id != null ? !id.equals(that.id) : that.id != null)
                && !(result != null ? !result.equals(that.result) : that.result != null);
    }

    public RpcError getError() {
        return error;
    }

    public Object getId() {
        return id;
    }

    public JSONObject getResult() {
        return result;
    }

    public String getVersion() {
        return jsonrpc;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; the error contributes only its code through
        // RpcError.hashCode.
        int result1 = jsonrpc.hashCode();
        result1 = 31 * result1 + (error != null ? error.hashCode() : 0);
        result1 = 31 * result1 + (id != null ? id.hashCode() : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        return result1;
    }

    public String toJsonString() {
        final JSONObject object;
        try {

            // org.json drops a null id or result, so an error response carries no result key; the
            // error key is added only when an error is set.
            object  = new JSONObject().put("jsonrpc", jsonrpc)
                    .put("id", id)
                    .put("result", result);

            if(error != null)  object.put("error",error.toJsonObject());

        } catch (JSONException e) {
            // Prints the trace and returns null instead of propagating the exception.
            e.printStackTrace();
            return null;
        }

        return object.toString();

    }
}
