package com.belvomex.capture.rpc;

import org.json.JSONObject;

/**
 * A reverse (device side) client's listener: besides the connection events, it answers the
 * property requests the Capture service sends to the device.
 */
public interface TroyRpcClientListener extends RpcClient.Listener {
    void onGetPropertyRequest(JSONObject request);

    void onSetPropertyRequest(JSONObject request);
}
