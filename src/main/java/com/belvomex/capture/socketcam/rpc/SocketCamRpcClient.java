/*
 * Builds JSON-RPC request strings for a reverse-client session, sends them through an
 * RpcTransport, and turns the raw replies into RpcResponse objects for callers and for a
 * TroyRpcClientListener. The connect call must come first. Its reply, matched by the id stored in
 * REQID_TROY_OPEN, sets mClientHandle, subscribes this object to the transport as both listener
 * and polling request generator, and reports onConnected. While subscribed, getPollingRequest
 * supplies the wait requests, and transportReceivedNotification routes incoming get and set
 * property requests to the listener; the device-property methods send the answers back. Every
 * request id comes from one shared counter, and a zero mClientHandle means not connected.
 */
package com.belvomex.capture.socketcam.rpc;

import json.JsonConvertible;

import sync.FeaturesSyncer;

import android.content.Context;
import android.util.Log;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Event;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.BasicRpcFormatter;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcFormatter;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.RpcPollingRequestGenerator;
import com.belvomex.capture.rpc.RpcTransport;
import com.belvomex.capture.rpc.TroyRpcClientListener;
import com.belvomex.capture.rpc.http.HttpRpcTransport;
import com.belvomex.capture.socketcam.utilities.Utilities;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.PropertyError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that acts as an intermediate to the SocketCam, Troy and the SDK.
 */
public class SocketCamRpcClient implements TroyRpcClient, RpcTransport.Listener, RpcPollingRequestGenerator {

    /**
     * Log tag used by every Log call in the class.
     */
    public static final String TAG = "SocketCamRpcClient";
    private final RpcFormatter mRpcFormatter;
    private final RpcTransport mRpcTransport;
    private final TroyRpcClientListener mTroyListener;
    /**
     * Handle given at construction; it is sent as "capturehandle" in the connection params and as
     * the handle of getProperty and setProperty requests.
     */
    private int mCaptureClientHandle;
    /**
     * Set from the open reply in handleResponse and reset to 0 by onTransportClosed; isConnected
     * is true only while it is nonzero, and it is the handle sent by openDevice, disconnect and
     * every polling request.
     */
    private int mClientHandle;
    /**
     * Starts at 1 in the constructor; getNextRequestId adds 2 before returning, so the first id
     * issued is 3.
     */
    private int mRequestCounter;
    /**
     * Id of the last close request sent by disconnect, or 0 when building that request threw.
     */
    private int REQID_TROY_CLOSE;
    /**
     * Id of the connect request; handleResponse acts only on a reply carrying this id.
     */
    private int REQID_TROY_OPEN;
    private int REQID_TROY_WAIT;
    private ExtensionScope mExtensionScope;
    /**
     * Held weakly, so get() can yield null once the context is gone; that null is passed on as is
     * to the Utilities calls.
     */
    private WeakReference<Context> mContext;


    /**
     * Answers a get-property request from the other side with a troygetpropertyresponse that
     * carries no error field.
     */
    @Override
    public void getDeviceProperty(int handle, Property property, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: getDeviceProperty");
        sendGetOrSetPropertyResponse("troygetpropertyresponse", handle, property, null, callback);
    }

    @Override
    public void openDevice(String deviceGuid, RpcRequest.Callback callback) {

    }

    @Override
    public void setDeviceProperty(int handle, Property property, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: setDeviceProperty");
        sendGetOrSetPropertyResponse("troysetpropertyresponse", handle, property, null, callback);
    }

    /**
     * Private, so instances come only from Builder.build, which supplies the defaults for the
     * formatter and the transport.
     */
    private SocketCamRpcClient(RpcFormatter rpcFormatter,
                            RpcTransport rpcTransport,
                            TroyRpcClientListener troyListener,
                            int captureClientHandle,
                            ExtensionScope extensionScope,
                            WeakReference<Context> context) {
        mRpcFormatter = rpcFormatter;
        mRpcTransport = rpcTransport;
        mTroyListener = troyListener;
        mCaptureClientHandle = captureClientHandle;
        mExtensionScope = extensionScope;
        mRequestCounter = 1;
        mContext = context;
    }

    /**
     * Sends troyopendevice with the session handle, so it needs a completed connect; before that,
     * mClientHandle is still 0 and that is what gets sent.
     */
    @Override
    public void openDevice(String guid, int type, String name,
                                RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: openDevice");
        int id = getNextRequestId();
        JSONObject params = new JSONObject();
        try {
            params.put("handle", mClientHandle);
            params.put("guid", guid);
            params.put("type", type);
            params.put("name", name);
        } catch (JSONException e) {
            // The error is only logged; the request is still rendered and sent with whatever
            // params were put before the failure.
            handleJsonError(e);
        }
        // Every request in this class wraps its params the same way, so the RpcRequest builder
        // receives a JsonConvertible.
        JsonConvertible jsonParams = new FeaturesSyncer(
                params, 10);
        String request = mRpcFormatter.renderRpcRequest(new RpcRequest.Builder()
                .setId(id)
                .setMethod("troyopendevice")
                .setParams(jsonParams)
                .build());
        mRpcTransport.send(request, wrap(callback));
    }

    /**
     * Same response as the plain overload, but with the given PropertyError added under "error" so
     * the other side receives a failure for that property.
     */
    @Override
    public void getDeviceProperty(int handle, Property property,
                                  PropertyError error, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: getDeviceProperty return not_supported_error");
        sendGetOrSetPropertyResponse("troygetpropertyresponse", handle, property, error, callback);
    }

    @Override
    public void setDeviceProperty(int handle, Property property,
                                  PropertyError error, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: setDeviceProperty return not_supported_error");
        sendGetOrSetPropertyResponse("troysetpropertyresponse", handle, property, error, callback);
    }

    /**
     * Builds the getproperty and setproperty requests, which carry no error field. A JSONException
     * here is not logged; rendering goes on with the params set so far.
     */
    private String createPropertyRequest(String method, int id,
                                         int handle, Property property) {
        JSONObject params = new JSONObject();
        try {
            params.put("handle", handle);
            params.put("property", property.toJsonObject());
        } catch (JSONException e) {
        }
        JsonConvertible jsonParams = new FeaturesSyncer(params, 10);
        RpcRequest request = new RpcRequest.Builder()
                .setId(id)
                .setMethod(method)
                .setParams(jsonParams)
                .build();
        return mRpcFormatter.renderRpcRequest(request);
    }


    /**
     * Draws its own id from the shared counter and renders a troynotifyevent request holding the
     * handle and the event's JSON.
     */
    private String createTroyDataEvent(int handle, Event event) {
        Log.d(TAG,"SocketCam: createTroyDataEvent");

        JSONObject data = new JSONObject();
        try {
            data.put("handle", handle);
            data.put("event", event.toJsonObject());
        } catch (JSONException e) {
            handleJsonError(e);
        }
        JsonConvertible jsonParms = new FeaturesSyncer(data, 10);
        RpcRequest request = new RpcRequest.Builder()
                .setId(getNextRequestId())
                .setMethod("troynotifyevent")
                .setParams(jsonParms)
                .build();
        return mRpcFormatter.renderRpcRequest(request);
    }

    /**
     * Used for every device-property response; the "error" entry is added only when error is
     * non-null, so a null error yields a plain success response.
     */
    private String createTroyPropertyRequest(String method, int id,
                                             int handle, Property property, PropertyError error) {
        JSONObject params = new JSONObject();
        try {
            params.put("handle", handle);
            params.put("property", property.toJsonObject());
            if (error != null)
                params.put("error", error.toJsonObject());
        } catch (JSONException e) {
            handleJsonError(e);
        }
        JsonConvertible jsonParams = new FeaturesSyncer(params, 10);
        RpcRequest request = new RpcRequest.Builder()
                .setId(id)
                .setMethod(method)
                .setParams(jsonParams)
                .build();
        return mRpcFormatter.renderRpcRequest(request);
    }


    /**
     * Starts from the app key's own JSON and adds four fields to it. A JSONException is logged
     * apart from any other exception, for instance one raised while reading the SDK version, and
     * in both cases the partly filled object is still returned.
     */
    private JsonConvertible getConnectionParam(AppKey key) {
        Log.d(TAG,"SocketCam: getConnectionParam");
        JSONObject connectionParam = key.toJsonObject();
        try {
            connectionParam.put("capturehandle", mCaptureClientHandle);
            connectionParam.put("scope", mExtensionScope);
            // The list holds a single id, copied into a JSONArray.
            connectionParam.put("propertyIDs", new JSONArray(getPropertyIDList()));
            connectionParam.put("sdkversion", Utilities.getSdkVersion(mContext.get()));
        } catch (JSONException e) {
            handleJsonError(e);
        } catch (Exception e) {
            Log.e(TAG,"SocketCam: Exception creating connection param", e);
        }
        Log.d(TAG,"SocketCam: params : " + connectionParam);
        return new FeaturesSyncer(connectionParam, 10);
    }

    // Request ids are odd numbers, wrapping back to 1 after 999
    private int getNextRequestId() {
        // Worked trace: 997 becomes 999, which is not above 999 and is returned; the next call
        // gives 1001, which resets to 1. So 1 is issued only after a wrap, and every id stays odd.
        mRequestCounter = mRequestCounter + 2;
        if (mRequestCounter > 999) {
            mRequestCounter = 1;
        }
        return mRequestCounter;
    }


    /**
     * Raw list holding one boxed Integer; getConnectionParam turns it into the "propertyIDs"
     * JSONArray.
     */
    private ArrayList getPropertyIDList() {
        ArrayList propertyIdList = new ArrayList();
        propertyIdList.add(Integer.valueOf(-2147352569));
        return propertyIdList;
    }


    /**
     * Logs the code and message, then hands the same error to the listener; used for transport
     * errors and for refused opens.
     */
    private void handleConnectionFailure(RpcError error) {
        Log.d(TAG,"SocketCam: handleConnectionFailure : error code : " + error.getCode() + " message : " + error.getMessage());
        mTroyListener.onConnectionFailure(error);
    }

    /**
     * Only logs, so each caller goes on with partial JSON rather than aborting.
     */
    private void handleJsonError(JSONException e) {
        Log.e(TAG,"SocketCam: JSONException", e);
    }

    /**
     * Handles only the reply to connect. A null reply is dropped without notifying the listener,
     * and the cast assumes the formatter parses the id as an Integer.
     */
    private void handleResponse(String response) {
        Log.d(TAG,"SocketCam: handleResponse : " + response);
        if (response == null) {
            return;
        }
        RpcResponse rpcResponse = mRpcFormatter.parseRpcResponse(response);
        int requestId = ((Integer) rpcResponse.getId()).intValue();
        // Replies with any other id fall through and are ignored.
        if (REQID_TROY_OPEN == requestId) {
            JSONObject result = rpcResponse.getResult();
            Log.d(TAG,"SocketCam: open troy response : result " + result );
            // A non-null result is treated as success; otherwise the error object is read, and it
            // is assumed to be present.
            if (result != null) {
                // optInt gives 0 when "handle" is absent, which leaves isConnected false even
                // though onConnected is still called below.
                mClientHandle = result.optInt("handle");
                JSONObject jsonProperty = result.optJSONObject("property");
                if (jsonProperty != null) {
                    Property property = Property.valueOf(jsonProperty);
                    // the open response may carry the SDK token to store
                    if (property != null && property.id == -2141913085) {
                        String token = property.getString();
                        Utilities.setSdkToken(mContext.get(), token);
                    }
                }
                // Subscribing happens after the handle is stored, because the polling requests the
                // transport then asks for embed mClientHandle.
                mRpcTransport.subscribe(this, this);
                mTroyListener.onConnected(mClientHandle);
            } else {
                RpcError error = rpcResponse.getError();
                Log.e(TAG, "SocketCam: Unable to open Capture client. Caused by error code = " + error.getCode() +
                        " message = " + error.getMessage());
                // This code, which the log line ties to an app key mismatch, throws
                // IllegalArgumentException out of the transport callback instead of reaching the
                // listener; any other error goes to handleConnectionFailure.
                if(error.getCode() == -93) {
                    Log.e(TAG, "SocketCam: App key does not match the one from portal");
                    throw new IllegalArgumentException(error.getMessage());
                }else {
                    handleConnectionFailure(error);
                }
            }
        }
    }

    /**
     * Order matters: the handle is cleared first so isConnected turns false, the transport is
     * unsubscribed so polling stops, and only then is the listener told.
     */
    private void onTransportClosed() {
        Log.d(TAG,"SocketCam: onTransportClosed");
        mClientHandle = 0;
        mRpcTransport.unsubscribe();
        mTroyListener.onDisconnected();
    }

    /**
     * Shared by all four device-property methods; each call takes a fresh id and sends the built
     * response through troyGetSetResponse.
     */
    private void sendGetOrSetPropertyResponse(String method, int handle,
                                              Property property, PropertyError error, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: sendGetOrSetPropertyResponse : method = " + method);
        String request = createTroyPropertyRequest(method, getNextRequestId(),
                handle, property, error);
        mRpcTransport.send(request, troyGetSetResponse(callback));
    }

    /**
     * Adapts a transport callback so the caller gets exactly one RpcResponse either way: a
     * transport error becomes a synthetic response holding error code -32500.
     */
    private RpcTransport.Callback troyGetSetResponse(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {
            @Override
            public void onError() {
                Log.e(TAG,"SocketCam: troyGetSetResponse error");
                callback.onResponse(new RpcResponse.Builder().setError(new RpcError(-32500)).build());
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG,"SocketCam: troyGetSetResponse success");
                callback.onResponse(mRpcFormatter.parseRpcResponse(response));
            }
        };
    }

    /**
     * Same adaptation as troyGetSetResponse, used for sendData; only the log text differs.
     */
    private RpcTransport.Callback troySendDataResponse(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {
            @Override
            public void onError() {
                Log.e(TAG,"SocketCam: send data error");
                callback.onResponse(new RpcResponse.Builder().setError(new RpcError(-32500)).build());
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG,"SocketCam: send data success");
                callback.onResponse(mRpcFormatter.parseRpcResponse(response));
            }
        };
    }

    /**
     * General adapter for the remaining requests; it also logs the parsed reply before passing it
     * on.
     */
    private RpcTransport.Callback wrap(final RpcRequest.Callback callback) {
        return new RpcTransport.Callback() {
            @Override
            public void onError() {
                RpcError error = new RpcError(-32500);
                callback.onResponse(new RpcResponse.Builder().setError(error).build());
            }

            @Override
            public void onResponse(String response) {
                RpcResponse rpcResponse = mRpcFormatter.parseRpcResponse(response);
                Log.d(TAG,"SocketCam: wrap : onResponse : " + rpcResponse.toJsonString());
                callback.onResponse(rpcResponse);
            }
        };
    }


    /**
     * Sends troyclose for the given device handle. This is distinct from disconnect, which sends
     * "close" with the session handle.
     */
    @Override
    public void closeDevice(int handle, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: closeDevice : handle :" + handle);
        JSONObject params = new JSONObject();
        try {
            params.put("handle", handle);
        } catch (JSONException e) {
            handleJsonError(e);
        }

        JsonConvertible jsonParams = new FeaturesSyncer(params, 10);
        String request = mRpcFormatter.renderRpcRequest(new RpcRequest.Builder()
                .setId(getNextRequestId())
                .setMethod("troyclose")
                .setParams(jsonParams)
                .build());
        mRpcTransport.send(request, wrap(callback));
    }

    /**
     * The app key is checked before any id is drawn; the id is stored in REQID_TROY_OPEN before
     * sending, so handleResponse can recognise the reply.
     */
    @Override
    public void connect(AppKey appKey, String clientName) {
        Log.d(TAG,"SocketCam: Connect reverse client");
        if (appKey.isIncomplete()) {
            throw new IllegalArgumentException("Missing appkey");
        }
        REQID_TROY_OPEN = getNextRequestId();
        String request = mRpcFormatter.renderRpcRequest(new RpcRequest.Builder()
                .setMethod("troyopenreverseclient")
                .setId(REQID_TROY_OPEN)
                .setParams(getConnectionParam(appKey))
                .build());
        // Transport failure becomes a connection failure with code -32500; any reply goes to
        // handleResponse.
        mRpcTransport.send(request, new RpcTransport.Callback() {
            @Override
            public void onError() {
                handleConnectionFailure(new RpcError(-32500));
            }

            @Override
            public void onResponse(String response) {
                handleResponse(response);
            }
        });
    }

    /**
     * When connected, sends a close request and tears down local state only after the transport
     * answers; when not connected, tears down at once.
     */
    @Override
    public void disconnect() {
        String request = null;
        Log.d(TAG,"SocketCam: disconnect");
        if (isConnected()) {
            try {
                REQID_TROY_CLOSE = getNextRequestId();
                // mClientHandle is an int, so the concatenation always forms valid JSON such as
                // {"handle":5}.
                JSONObject params =
                        new JSONObject("{\"handle\":" + mClientHandle + "}");
                JsonConvertible jsonParams =
                        new FeaturesSyncer(params, 10);
                request = mRpcFormatter.renderRpcRequest(new RpcRequest.Builder()
                        .setMethod("close")
                        .setId(REQID_TROY_CLOSE)
                        .setParams(jsonParams)
                        .build());
            } catch (JSONException e) {
                handleJsonError(e);
                REQID_TROY_CLOSE = 0;
            }
            // Both outcomes call onTransportClosed, so the local state is reset whatever the
            // server replies.
            mRpcTransport.send(request, new RpcTransport.Callback() {
                @Override
                public void onError() {
                    onTransportClosed();
                }

                @Override
                public void onResponse(String response) {
                    onTransportClosed();
                }
            });
        } else {
            onTransportClosed();
        }
    }

    /**
     * The request carries mCaptureClientHandle, not the session handle that the log line prints.
     */
    @Override
    public void getProperty(Property property, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: getProperty() : handle = " + mClientHandle + " property = " + property + " callback = " + callback);
        String request = createPropertyRequest("getproperty", getNextRequestId(), mCaptureClientHandle, property);
        mRpcTransport.send(request, wrap(callback));
    }

    /**
     * Called by the transport once connect has subscribed this object. Each call consumes a new
     * id, and null is returned when the params cannot be built.
     */
    @Override
    public String getPollingRequest() {
        String request = null;
        try {
            JSONObject params = new JSONObject("{\"handle\":" + mClientHandle + "}");
            JsonConvertible jsonParams = new FeaturesSyncer(params, 10);
            request = mRpcFormatter.renderRpcRequest(new RpcRequest.Builder()
                    .setId(getNextRequestId())
                    .setMethod("troywaitforrequest")
                    .setParams(jsonParams)
                    .build());
        } catch (JSONException e) {
            handleJsonError(e);
        }
        return request;
    }

    @Override
    public boolean isConnected() {
        return (mClientHandle != 0);
    }

    /**
     * Not part of the overridden interface: sends an event notification for the given handle and
     * reports the reply through troySendDataResponse.
     */
    public void sendData(int handle, Event event, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: sendData : troyEvent " + event);
        String request = createTroyDataEvent(handle, event);
        Log.d(TAG,"SocketCam: sendData : req " + request);
        mRpcTransport.send(request, troySendDataResponse(callback));
    }

    @Override
    public void setProperty(Property property, RpcRequest.Callback callback) {
        Log.d(TAG,"SocketCam: setProperty() : handle = " + mClientHandle + " property = " + property + " callback = " + callback);
        String request = createPropertyRequest("setproperty", getNextRequestId(), mCaptureClientHandle, property);
        mRpcTransport.send(request, wrap(callback));
    }

    @Override
    public void transportConnectionFailure() {

    }

    /**
     * Incoming messages arrive as responses. An error with code 1 is ignored; code -11 first tears
     * down the session and is then still reported to the listener like any other error. A result
     * is dispatched by its "method" field.
     */
    @Override
    public void transportReceivedNotification(String message) {
        RpcResponse rpcResponse = mRpcFormatter.parseRpcResponse(message);
        if (rpcResponse != null) {
            RpcError error = rpcResponse.getError();
            JSONObject result = rpcResponse.getResult();
            if (error != null) {
                if (error.getCode() != 1) {
                    if (error.getCode() == -11) {
                        onTransportClosed();
                    }
                    Log.e(TAG,"SocketCam: ❗️ ERR: " + error.getCode());
                    mTroyListener.onError(error);
                }
            } else if (result != null) {
                try {
                    // getString and getJSONObject throw when the key is missing; the exception is
                    // caught below and logged, so the notification is dropped.
                    String method = result.getString("method");
                    JSONObject params = result.getJSONObject("params");
                    switch (method) {
                        case "troygetpropertyrequest":
                            mTroyListener.onGetPropertyRequest(params);
                            break;
                        case "troysetpropertyrequest":
                            mTroyListener.onSetPropertyRequest(params);
                            break;
                        default:
                            Log.d(TAG,"SocketCam: Unkown method");
                            break;
                    }
                } catch (JSONException e) {
                    handleJsonError(e);
                }
            }
        }
    }

    /**
     * Every setter is optional. Unset listener, scope and context stay null, and the capture
     * handle stays 0.
     */
    public static class Builder {

        private int mCaptureClientHandle;
        private RpcFormatter mFormatter;
        private HttpRpcTransport mTransport;
        private TroyRpcClientListener mListener;
        private ExtensionScope mExtensionScope;
        private WeakReference<Context> mContext;

        /**
         * The defaults are stored back into the builder fields, so repeated build calls share the
         * same formatter and transport instances.
         */
        public SocketCamRpcClient build() {
            if (mFormatter == null) {
                mFormatter = new BasicRpcFormatter();
            }
            if (mTransport == null) {
                mTransport = new HttpRpcTransport.Builder()
                        .build();
            }
            return new SocketCamRpcClient(mFormatter, mTransport, mListener,
                    mCaptureClientHandle, mExtensionScope, mContext);
        }

        public Builder setCaptureClientHandle(int captureClientHandle) {
            mCaptureClientHandle = captureClientHandle;
            return this;
        }
        public Builder setContext(WeakReference<Context> context) {
            mContext = context;
            return this;
        }

        public Builder setExtensionScope(ExtensionScope extensionScope) {
            mExtensionScope = extensionScope;
            return this;
        }

        public Builder setFormatter(RpcFormatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public Builder setListener(TroyRpcClientListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Accepts only an HttpRpcTransport, although the client itself holds the wider
         * RpcTransport type.
         */
        public Builder setTransport(HttpRpcTransport transport) {
            mTransport = transport;
            return this;
        }
    }
}
