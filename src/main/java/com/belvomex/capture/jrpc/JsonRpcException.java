/*
 * Wraps a JSON-RPC parse failure or invalid-request failure as an unchecked exception that carries
 * the matching RpcError. The error's message becomes the exception message, and instances come
 * only from the two factories.
 */
package com.belvomex.capture.jrpc;

/**
 * A JSON-RPC message that cannot be read, carrying the matching JSON-RPC error.
 */
public final class JsonRpcException extends RuntimeException {
    private final RpcError error;

    private JsonRpcException(RpcError error, Throwable cause) {
        // The error must be non-null, because its message is read here before the field is set.
        super(error.getMessage(), cause);
        this.error = error;
    }

    public static JsonRpcException parseError(Throwable cause) {
        return new JsonRpcException(new RpcError(RpcError.PARSE_ERROR), cause);
    }

    public static JsonRpcException invalidRequest(Throwable cause) {
        return new JsonRpcException(new RpcError(RpcError.INVALID_REQUEST), cause);
    }

    public RpcError getError() {
        return error;
    }
}
