package com.belvomex.capture.embeddedcapturecore;

import com.belvomex.capture.rpc.RpcClient;

/**
 * Stand-in for the embedded Capture service's client factory (not served): hands CaptureClient
 * the stand-in scanner, {@link StandInScanner}.
 */
public final class RpcClientFactory {
    private RpcClientFactory() {
    }

    public static Object CreateRpcClient(Object context, RpcClient.Listener listener) {
        return new StandInScanner(listener);
    }
}
