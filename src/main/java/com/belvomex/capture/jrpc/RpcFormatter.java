package com.belvomex.capture.jrpc;

/**
 * Renders requests to, and parses responses from, the JSON-RPC wire text.
 */
public interface RpcFormatter {
    String renderRpcRequest(RpcRequest request);

    RpcResponse parseRpcResponse(String body);
}
