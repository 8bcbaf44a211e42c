package com.belvomex.capture;

import com.belvomex.capture.jrpc.RpcError;

/**
 * An error reported by the Capture SDK: a code and a message, often taken from a JSON-RPC error.
 */
public final class CaptureError {
    private final int code;
    private final String message;

    public CaptureError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public CaptureError(RpcError error) {
        this(error.getCode(), error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CaptureError{code=" + code + ", message='" + message + "'}";
    }
}
