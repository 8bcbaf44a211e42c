package com.belvomex.capture.socketcam.rpc;

import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.rpc.RpcClient;

/**
 * The device side of the Capture service: it also announces the devices it serves.
 */
public interface TroyRpcClient extends RpcClient {
    void openDevice(String guid, int type, String name, RpcRequest.Callback callback);
}
