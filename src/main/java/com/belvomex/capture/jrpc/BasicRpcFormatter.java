/*
 * Turns an RpcRequest into its JSON text, and a response body back into an RpcResponse, with no
 * extra framing or formatting.
 */
package com.belvomex.capture.jrpc;

/**
 * Plain JSON text formatter.
 */
public final class BasicRpcFormatter implements RpcFormatter {
    @Override
    public String renderRpcRequest(RpcRequest request) {
        return request.toJsonObject().toString();
    }

    @Override
    public RpcResponse parseRpcResponse(String body) {
        return RpcResponse.createFromJsonString(body);
    }
}
