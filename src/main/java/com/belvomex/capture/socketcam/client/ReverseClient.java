/*
 * Connects the app to the capture service over RPC and ties that connection to the local
 * camera-scanning engines. connect() registers an upgrade-time broadcast receiver and starts the
 * RPC connection with bounded retries. The TroyRpcClientListener callbacks then drive a
 * ConnectionState that is pushed to the ReverseClientListener. Once connected, one service device
 * is opened per registered engine and kept under its service-assigned handle. Property requests
 * from the service go to the matching SocketCamDevice or are answered here, where only the
 * SocketCam status property is supported and changing it opens or closes devices. setListener must
 * be called before connect or disconnect, because every state change notifies the listener.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Nullable;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Event;
import com.belvomex.capture.Notification;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.Configuration;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.client.PropertyCallbackAdapter;
import com.belvomex.capture.client.callbacks.PropertyCallback;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.TroyRpcClientListener;
import com.belvomex.capture.socketcam.engine.CaptureEngineC820;
import com.belvomex.capture.socketcam.engine.CaptureEngineC860;
import com.belvomex.capture.socketcam.engine.CaptureEngineListener;
import com.belvomex.capture.socketcam.rpc.SocketCamRpcClient;
import com.belvomex.capture.socketcam.rpc.TroyRpcClient;
import com.belvomex.capture.socketcam.utilities.CaptureSharedPreferences;
import com.belvomex.capture.socketcam.utilities.Utilities;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.capture.troy.SocketCamDevice;
import com.belvomex.capture.types.DecodedData;
import com.belvomex.capture.types.Device;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import broadcast.CardCompanion;

public class ReverseClient implements TroyRpcClientListener, CaptureEngineListener {

    public static final String TAG = "ReverseClient";

    private static final String COMPANION_APP_ID = "com.belvomex.companion";
    private static final String PREVIEW_APP_ID =  "com.belvomex.tools.capturepreview.debug";


    /**
     * Sends requests to the service and reports results back through this object's listener
     * methods; it is built once in the constructor.
     */
    private final TroyRpcClient mRpcClient;
    private int mClientHandle;
    private ConnectionState mConnectionState;
    private ReverseClientListener mReverseClientListener;
    private WeakReference<Context> mContextWeakRef;
    /**
     * Opened devices, keyed by the handle the service returned from openDevice; request routing,
     * getSocketCamDevice and closeDevice all look devices up by this key.
     */
    private final Map<Integer, SocketCamDevice> mSocketCamDeviceList;
    /**
     * Engines available to this client: C820 is always present, C860 only when canSupportC860
     * passes; openDevice opens one service device per entry.
     */
    private HashMap<CaptureEngineType, CaptureEngine> mEngineList;
    /**
     * Error attached to the next disconnected state; onDisconnected consumes it and then clears
     * it.
     */
    private CaptureError mReasonForDisconnection;
    private int mHandle;
    /**
     * Number of establishRpcConnection calls since connect; it sets the retry backoff and is
     * pushed past mMaxRetries on success.
     */
    private int mConnectionAttempts;
    private int mMaxRetries;
    private final Configuration mConfiguration;
    /**
     * On the upgrade-time broadcast, sends property -2141913085 to the service with a string
     * holding the current epoch milliseconds; the outcome is only logged.
     */
    private BroadcastReceiver SocketcamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "Setting Socketcam upgrade time");
            Property property = Property.create(-2141913085, "SocketCamLicense=upgrade_time:" + System.currentTimeMillis());
            mRpcClient.setProperty(property, new PropertyCallbackAdapter(new PropertyCallback() {
                @Override
                public void onComplete(@Nullable CaptureError error, @Nullable Property property) {
                    if (error != null) {
                        Log.d(TAG, "Setting upgrade time failed with error code " + error.getCode());
                    } else {
                        Log.d(TAG, "Upgrade time set successfully!");
                    }
                }
            } ));
        }
    };

    /**
     * Both int-event overloads ask the current state for its successor via transitionTo and hand
     * the result to the ConnectionState overload, which stores it and announces it.
     */
    private void updateConnectionState(int event)
    {
        updateConnectionState(mConnectionState.transitionTo(event));
    }

    private void updateConnectionState(int event, CaptureError error)
    {
        Log.d(TAG, "SocketCam: updateConnectionState" + " : error = " + error);
        // A null error falls back to the plain transition, so onDisconnected works whether or not
        // a reason was recorded.
        if(error != null) {
            updateConnectionState(mConnectionState.transitionTo(event, error));
        }
        else
            updateConnectionState(mConnectionState.transitionTo(event));
    }


    private void updateConnectionState(ConnectionState connectionState)
    {
        Log.d(TAG, "SocketCam: notifyConnectionStateListener" + " : connectionState = " + connectionState.intValue());
        mConnectionState = connectionState;
        // There is no null check, so mReverseClientListener has to be set before any transition
        // happens.
        mReverseClientListener.onConnectionStateChange(connectionState);
    }


    public ReverseClient(WeakReference<Context> weakReference, Configuration configuration, int clientHandle, ExtensionScope extensionScope, CaptureExtension.CustomViewListener customViewListener) {
        mClientHandle = clientHandle;
        mContextWeakRef = weakReference;
        mConfiguration = configuration;
        mConnectionState = new ConnectionState();
        mRpcClient = new SocketCamRpcClient.Builder()
                .setCaptureClientHandle(clientHandle)
                .setExtensionScope(extensionScope)
                .setContext(mContextWeakRef)
                .setListener(this)
                .build();
        mSocketCamDeviceList = new HashMap<>();
        mEngineList = new HashMap<>();
        mEngineList.put(CaptureEngineType.C820, CaptureEngineC820.createInstance(mContextWeakRef, this, customViewListener));

        // C860 is registered only when the companion app is new enough, so otherwise openDevice
        // never opens a C860 device.
        if(canSupportC860())
            mEngineList.put(CaptureEngineType.C860, CaptureEngineC860.createInstance(mContextWeakRef, this, customViewListener) );
    }

    private boolean canSupportC860() {
        // A missing companion package counts as unsupported; support needs a version code above
        // 3010032.
        PackageManager packageManager = mContextWeakRef.get().getPackageManager();
        boolean isSupported = false;
        try
        {
            PackageInfo info = packageManager.getPackageInfo(COMPANION_APP_ID, 0);
            // C860 needs a newer companion app
            if (info.versionCode > 3010032)
                isSupported = true;

        } catch(PackageManager.NameNotFoundException e) {
            isSupported = false;
            Log.d(TAG,"SocketCam: Companion Package NOT found");
        }
        Log.d(TAG, "SocketCam: canSupportC860" + " : " + isSupported);
        return isSupported;
    }

    private void closeDevice()
    {
        if(mSocketCamDeviceList != null && !mSocketCamDeviceList.isEmpty()) {
            for(final SocketCamDevice device : mSocketCamDeviceList.values()) {
                // Each entry leaves the map only when its close response arrives, so
                // getSocketCamDevice can still return a device while its close is pending.
                mRpcClient.closeDevice(device.getHandle(), new RpcRequest.Callback() {
                    @Override
                    public void onResponse(RpcResponse response) {
                        Log.d(TAG, "SocketCam: closeDevice" + " : done");
                        mSocketCamDeviceList.remove(device.getHandle());
                    }
                });
            }
        }
    }

    public void connect(int maxRetries)
    {
        Log.d(TAG, "SocketCam: connect" + " : maxRetries = " + maxRetries);
        mMaxRetries = maxRetries;
        // The listener is notified of this transition before the attempt counter is reset and the
        // RPC connect is issued.
        updateConnectionState(2);
        mConnectionAttempts = 0;
        establishRpcConnection();
        try{
            IntentFilter filter = new IntentFilter("com.belvomex.capture.android.ACTION_SOCKETCAM_UPGRADE_TIME");
            // Registration failures are swallowed, so connect goes on without the upgrade-time
            // receiver.
            CardCompanion.getInstance(mContextWeakRef.get()).registerReceiver(SocketcamReceiver, filter);
        } catch(Exception e){
        }
    }

    public void connect()
    {
        Log.d(TAG, "SocketCam: connect ");
        // With zero retries, a retryable failure on the first attempt goes straight to disconnect,
        // since 1 is not <= 0.
        connect(0);
    }

    /** Establish the RPC connection to the service
     */
    private void establishRpcConnection()
    {
        Log.d(TAG, "SocketCam: establishRpcConnection");
        // The count is taken before the request so that retryRpcConnection sees how many attempts
        // have already been made.
        mConnectionAttempts++;
        mRpcClient.connect(mConfiguration.getAppKey(), Utilities.getSdkVersion(mContextWeakRef.get()));
    }

    private byte getSocketCamStatus()
    {
        // Defaults to 1 when nothing is stored, so openDevice does nothing until the status has
        // been set to 0.
        byte socketCamStatus = new CaptureSharedPreferences(mContextWeakRef.get()).get("SocketCamStatus", (byte) 1);
        Log.d(TAG, "SocketCam: getSocketCamStatus" + " : socketCamStatus = " + socketCamStatus);
        return socketCamStatus;
    }

    private boolean isConnected()
    {
        return mConnectionState.isConnected();
    }


    private boolean retryRpcConnection()
    {
        try {
            // With maxRetries 3, failures after attempts 1, 2 and 3 retry after 100, 200 and 300
            // ms; after the fourth attempt fails, 4 > 3 ends the retries. The sleep blocks
            // whichever thread delivered onConnectionFailure.
            if (mConnectionAttempts <= mMaxRetries) {
                // make a simple backoff that would wait 100ms for the first
                // attempt, 200 ms for the second, 300 ms for the third, etc...
                int backoffDelay = mConnectionAttempts * 100;
                Log.d(TAG, "SocketCam: Retrying connection after "
                        + backoffDelay + " millisecond delay");
                Thread.sleep(backoffDelay);
                // try to establish the connection again
                establishRpcConnection();
                return true;
            } else {
                Log.d(TAG, "SocketCam: Not retrying connection");
                if (mConnectionAttempts >= mMaxRetries) {
                    Log.d(TAG, "SocketCam: Still unable to connect after "
                            + mMaxRetries
                            + " retries");
                }
            }
        } catch (InterruptedException e) {
            // The current thread was interrupted, not much we can do here
        }
        // False tells onConnectionFailure to record the error and disconnect, and this includes
        // the case of an interrupted sleep.
        return false;
    }


    private CaptureError updateSocketCam(Byte status)
    {
        Log.d(TAG, "SocketCam: updateSocketCam" + " : status = " + status);
        CaptureError error = null;

        // Values 0 to 3 are accepted; anything else is rejected with -18 before the preferences
        // change.
        if(status < 0 || status > 3 ) {
            error = new CaptureError(-18, "Invalid parameter. SocketCamStatus should be from 1 to 4");
            return error;
        }

        // status 3 is stored the same way as status 1
        if(status == 3)
            status = (byte) 1;

        CaptureSharedPreferences captureSharedPreferences = new CaptureSharedPreferences(mContextWeakRef.get());
        // The stored default -1 matches no valid status, so the first set always applies. Setting
        // the value already stored returns without opening or closing anything; for example,
        // setting 3 while 1 is stored returns null and does nothing.
        if(captureSharedPreferences.get("SocketCamStatus", (byte) -1) == status) {
            return error;
        }
        // The value is stored before the switch because openDevice re-reads the status and opens
        // nothing unless it already sees 0.
        captureSharedPreferences.set("SocketCamStatus", status);
        switch(status)
        {
            case 0:
                openDevice();
                break;
            case 1:
            case 2:
                closeDevice();
                break;
            default:
                error = new CaptureError(-15, "Property not supported");
        }
        return error;
    }

    public void disconnect()
    {
        Log.d(TAG, "SocketCam: disconnect() called" + " : client isconnected : " + mRpcClient.isConnected());
        // When connected, the reason is recorded and the listener gets a transition with it now,
        // and the RPC layer's onDisconnected later reports the final state. Otherwise
        // onDisconnected runs directly, with whatever reason onConnectionFailure stored.
        if(mRpcClient.isConnected()==true) {
            mReasonForDisconnection = new CaptureError(-588, "Capture client is closed");

            updateConnectionState(1, mReasonForDisconnection);
            mRpcClient.disconnect();
        }
        else{
            onDisconnected();
        }

        try{
            // Any exception from unregistering is ignored, so disconnect still returns normally if
            // it throws.
            CardCompanion.getInstance(mContextWeakRef.get()).unregisterReceiver(SocketcamReceiver);
        } catch(Exception e)
        {

        }
    }

    public int getClientHandle() {
        return mClientHandle;
    }

    public void getProperty(final Property property, final PropertyCallback propertyCallback) {
        // When not connected this returns without calling propertyCallback, so the caller gets no
        // answer.
        if(!isConnected())
            return;
        Log.d(TAG, "SocketCam: getProperty" + " : property = " + property.id);
        CaptureError captureError = null;
        Property readProperty = property;

        // only the SocketCam status property is handled here
        switch(property.id) {
            // Answers with the stored status as a Byte; any other id yields -15, with the request
            // property echoed back.
            case -2147352569:
                readProperty = Property.create(-2147352569, Byte.valueOf(getSocketCamStatus()));
                break;
            default:
                captureError = new CaptureError(-15, "Property not supported");
        }

        // The callback runs synchronously, before getProperty returns.
        propertyCallback.onComplete(captureError, readProperty);
    }

    public SocketCamDevice getSocketCamDevice(int handle) {
        return mSocketCamDeviceList.get(handle);
    }


    @Override
    public void onConnected(int serviceVersion) {
        Log.d(TAG, "SocketCam: onConnected");
        mHandle = serviceVersion;
        // Pushes the counter past mMaxRetries so that a later -32500 failure is not retried and
        // leads to disconnect instead.
        mConnectionAttempts = mMaxRetries+1;
        // Two transitions in a row, and the listener is notified of each one.
        updateConnectionState(3);
        updateConnectionState(4);

        // Devices are opened only if the stored status is 0.
        openDevice();
    }

    @Override
    public void onDisconnected() {
        Log.d(TAG, "SocketCam: onDisconnected");

        // Reports the stored reason, if any, then clears it so that a later disconnect does not
        // reuse it.
        updateConnectionState(0, mReasonForDisconnection);
        mReasonForDisconnection = null;
    }

    @Override
    public void onConnectionFailure(RpcError error) {
        Log.d(TAG, "SocketCam: onConnectionFailure");

        // Only -32500 is retried; other codes, or a retry that is refused, end in disconnect with
        // this error as the reason.
        if(error.getCode() == -32500) {
            if(retryRpcConnection())
                return;
        }
        mReasonForDisconnection = new CaptureError(error);
        disconnect();
    }

    @Override
    public void onError(RpcError error) {
        mReverseClientListener.onError(new CaptureError(error));
    }

    @Override
    public void onNotification(Notification notification) {
        Log.d(TAG, "SocketCam: onNotification");
    }

    @Override
    public void onGetPropertyResponse(int handle, Property property) {
        Log.d(TAG, "onGetPropertyResponse : handle = " + handle + " mRpcClient = " + mRpcClient);
        // Sends the answered property to the service for this device handle; the response is
        // ignored.
        mRpcClient.getDeviceProperty(handle, property, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {
            }
        });
    }

    @Override
    public void onGetPropertyRequest(JSONObject jsonObject) {
        Log.d(TAG, "SocketCam: onGetPropertyRequest");
        try {
            final int handle = jsonObject.getInt("handle");
            final Property property = Property.valueOf(jsonObject.getJSONObject("property"));
            // Handles of opened devices go to their SocketCamDevice, which replies by itself. Any
            // other handle is answered by getProperty here and replied through
            // onGetPropertyResponse or onGetPropertyFailedResponse; while not connected no reply
            // is sent.
            final SocketCamDevice socketCamDevice = mSocketCamDeviceList.get(handle);
            Log.d(TAG, "onComplete" + " : handle = " + handle + " socketCamDevice : " + socketCamDevice);
            if(socketCamDevice != null) {
                socketCamDevice.getProperty(property);
            }
            else{
                getProperty(property, new PropertyCallback() {
                    @Override
                    public void onComplete(CaptureError captureError, Property property) {
                        Log.d(TAG, "onComplete : error : " + captureError);

                        if(captureError == null)
                            onGetPropertyResponse(handle, property);
                        else {
                            // Convert maps the CaptureError to the PropertyError that the failure
                            // reply carries.
                            PropertyError propertyError = Convert.toPropertyError(captureError);
                            onGetPropertyFailedResponse(handle, property, propertyError);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed requests are only logged, and no reply is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onSetPropertyResponse(int handle, Property property) {
        // The reply carries a property built from the id alone, not the value that was set.
        Property property1 = Property.create(property.id);
        mRpcClient.setDeviceProperty(handle, property1, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {
            }
        });
    }

    @Override
    public void onSetPropertyRequest(JSONObject jsonObject) {
        Log.d(TAG, "SocketCam: onPropertyRequest");
        try {
            final int handle = jsonObject.getInt("handle");
            final Property property = Property.valueOf(jsonObject.getJSONObject("property"));
            // Routed the same way as onGetPropertyRequest: opened devices handle their own
            // handles, and all others go to setProperty here.
            final SocketCamDevice socketCamDevice = mSocketCamDeviceList.get(handle);
            if(socketCamDevice != null) {
                socketCamDevice.setProperty(property);
            }
            else{
                setProperty(property, new PropertyCallback() {
                    @Override
                    public void onComplete(CaptureError error, Property property) {
                        if(error==null)
                            onSetPropertyResponse(handle, property);
                        else {
                            PropertyError propertyError = Convert.toPropertyError(error);
                            onSetPropertyFailedResponse(handle, property, propertyError);
                        }
                    }
                });
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPropertyFailedResponse(int handle, Property property, PropertyError reason) {
        // Same request as onGetPropertyResponse, but with the failure reason attached.
        mRpcClient.getDeviceProperty(handle, property, reason, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {

            }
        });
    }

    @Override
    public void onSetPropertyFailedResponse(int handle, Property property, PropertyError reason) {
        mRpcClient.setDeviceProperty(handle, property, reason, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {
            }
        });
    }

    public void openDevice()
    {
        // Needs both a live connection and a stored status of 0; otherwise nothing is opened.
        if(!isConnected())
            return;
        byte statusValue = getSocketCamStatus();
        // devices are only opened while SocketCam is enabled (status 0)
        if(statusValue != 0)
            return;

        // One service device per engine in mEngineList, each with a fresh random GUID; types
        // without an engine are skipped.
        for(CaptureEngineType type : CaptureEngineType.values()) {
            final String deviceGuid = UUID.randomUUID().toString();

            final CaptureEngine engine = mEngineList.get(type);
            if(engine != null) {
                // The callback may run after this loop ends; each closure keeps its own engine and
                // GUID.
                mRpcClient.openDevice(deviceGuid, engine.getDeviceType(), engine.getDeviceFriendlyName(), new RpcRequest.Callback() {
                    @Override
                    public void onResponse(RpcResponse response) {
                        JSONObject result = response.getResult();
                        if (result != null) {
                            Log.d(TAG, "SocketCam:  open device is successful");
                            try {
                                // The service-assigned handle becomes the map key that later
                                // property requests and closeDevice rely on.
                                int mhandle = result.getInt("handle");
                                Device device = new Device(engine.getDeviceType(), deviceGuid, engine.getDeviceFriendlyName(), 0);
                                SocketCamDevice socketCamDevice = new SocketCamDevice(mhandle, device, engine);
                                mSocketCamDeviceList.put(mhandle, socketCamDevice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // Failures are only logged, and the engine is left without a device
                            // entry.
                            RpcError error = response.getError();
                            if(error != null) {
                                Log.e(TAG, "SocketCam: error opening  device : " + "error " + error.getCode());
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void sendData(int handle, byte[] data, int symbology) {
        Log.d(TAG, "SocketCam: sendData" + " : handle = " + handle);
        // Decoded bytes and symbology are wrapped in event type 5 and sent for the given device
        // handle; the cast below relies on mRpcClient having been built by
        // SocketCamRpcClient.Builder.
        Event event = Event.create(5, DecodedData.create(symbology, data));

        Log.d(TAG, "SocketCam: sendData" + " : Event = " + event.toJsonObject());
        ((SocketCamRpcClient)mRpcClient).sendData(handle, event, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {

            }
        });
    }

    @Override
    public void sendDataCanceled(int handle) {
        Log.d(TAG, "SocketCam: sendData" + " : handle = " + handle);
        // Cancellation sends the same event type, with DecodedData built from -91L in place of
        // scanned bytes.
        Event event = Event.create(5, DecodedData.create(-91L));
        Log.d(TAG, "SocketCam: sendData" + " : troyEvent = " + event.toJsonObject());
        ((SocketCamRpcClient)mRpcClient).sendData(handle, event, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {

            }
        });
    }

    @Override
    public boolean setDataSourceStatus(int deviceHandle, int strategy, int state) {
        // Data-source queries from the engines are passed straight to the listener for an answer.
        return mReverseClientListener.setDataSourceStatus(deviceHandle, strategy, state);
    }

    @Override
    public HashMap<String , Integer> getDataSourceStates(int handle) {

        return mReverseClientListener.getDataSourceStates(handle);
    }

    @Override
    public HashMap<String , Integer> getDataSourceStates(String deviceGuid) {

        return mReverseClientListener.getDataSourceStates(deviceGuid);
    }

    public void setListener(ReverseClientListener reverseClientListener) {
        Log.d(TAG, "SocketCam: setListener");

        mReverseClientListener = reverseClientListener;

    }

    public void setProperty(Property property, PropertyCallback propertyCallback)
    {
        if(!isConnected())
            return;
        Log.d(TAG, "SocketCam: setProperty" + " : property = " + property.id);
        CaptureError captureError = null;
        // Any exception while applying the value is reported as -33 with the original property.
        // Supported and unsupported ids are both answered with a property built from the id alone.
        try {
            // only the SocketCam status property is handled here
            switch (property.id) {
                case -2147352569:
                    // updateSocketCam may open or close devices before the callback runs.
                    captureError = updateSocketCam(property.byte_);
                    break;
                default:
                    captureError = new CaptureError(-15, "Property not supported");
            }
            propertyCallback.onComplete(captureError, Property.create(property.id));
        } catch (Exception e) {
            Log.e(TAG, "SocketCam: setSocketCamStatus : unknown status", e);
            e.printStackTrace();
            captureError = new CaptureError(-33, e.getMessage());
            propertyCallback.onComplete(captureError, property);
            return;
        }
    }

}
