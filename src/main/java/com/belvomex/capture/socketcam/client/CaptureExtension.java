/*
 * Holds the process-wide extension that connects a ReverseClient for one client handle and tracks
 * data source states per device. The Builder validates the context and client handle, reads the
 * app key from application metadata when none is given, and stores the new instance in a static
 * field. When the handle matches, it returns the existing instance instead. The constructor
 * registers a broadcast receiver for connection state intents: status 0 disconnects the reverse
 * client, and status 3 restarts it with the intent's handle if start() was called. Data source
 * states are cached per device name and persisted through DataSourceSharedPreference on every
 * update. Device handle lookups go through the current ReverseClient, so they need start() to have
 * created one.
 */
package com.belvomex.capture.socketcam.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.Configuration;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.socketcam.utilities.DataSourceSharedPreference;
import com.belvomex.capture.socketcam.utilities.Utilities;
import com.belvomex.capture.troy.ExtensionScope;
import com.belvomex.capture.troy.SocketCamDevice;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;


/**
 * CaptureExtension is core entry point for ReverseClient in the system
 */
public class CaptureExtension implements ReverseClientListener
{
    public static final String TAG = "CaptureExtension";

    private static final String KEY_APPKEY = "com.belvomex.capture.APP_KEY";
    private static final String KEY_DEV_ID = "com.belvomex.capture.DEVELOPER_ID";

    /**
     * Assigned only in Builder.build(). getInstance() returns null, with a log entry, until then.
     */
    private static CaptureExtension mInstance;
    /**
     * Static so that at most one receiver stays registered. Each new instance unregisters the
     * previous one.
     */
    private static ConnectionStateReceiver mConnectionStateReceiver;
    private WeakReference<Context> mContextWeakRef;
    private Configuration mConfiguration;
    private int mClientHandle;
    private ExtensionScope mExtensionScope;
    private ReverseClient mReverseClient;
    private Listener mListener;

    private CustomViewListener mCustomViewListener;

    /**
     * Set by start() and cleared by stop(). It decides whether a status 3 broadcast restarts the
     * client.
     */
    private boolean isStarted = false;

    /**
     * Cache keyed by device name. Each inner map goes from the source handle, as a decimal string,
     * to its status.
     */
    Map<String, HashMap<String, Integer>> deviceDataSourceMap = new HashMap<>();

    /**
     * Interface to inform the clients about extension events
     */
    public interface Listener
    {
        void onExtensionStateChanged(ConnectionState state);

        void onError(CaptureError error);
    }

    public interface CustomViewListener
    {
        void onViewReady(int deviceHandle);
    }

    /**
     * BroadcastReceiver to monitor on connection state changes
     */
    public static class ConnectionStateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Missing extras default to 0. An intent without EXTRA_STATUS therefore takes the
            // disconnect branch.
            int status = intent.getIntExtra("EXTRA_STATUS", 0);
            int clientHandle = intent.getIntExtra("EXTRA_CLIENT_HANDLE", 0);
            Log.d(TAG, "ConnectionStateReceiver onReceive : status = " + status);

            // Any status other than 0 or 3 is ignored.
            switch (status)
            {
                case 0:
                    CaptureExtension.getInstance().disconnectReverseClient();
                    break;
                case 3:
                    CaptureExtension.getInstance().restart(clientHandle);
                    break;
            }
        }
    }

    private CaptureExtension(WeakReference<Context> contextWeakRef, Configuration configuration, int clientHandle,
                             ExtensionScope extensionScope, Listener listener, CustomViewListener customViewListener)
    {
        this.mContextWeakRef = contextWeakRef;
        this.mConfiguration = configuration;
        this.mClientHandle = clientHandle;
        this.mExtensionScope = extensionScope;
        this.mListener = listener;
        this.mCustomViewListener = customViewListener;

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belvomex.capture.android.INTENT_CAPTURE_CONNECTION_STATE");

        ConnectionStateReceiver connectionStateReceiver = new ConnectionStateReceiver();
        // The previous static receiver is unregistered first, so rebuilding with a new handle
        // leaves only one receiver registered.
        Context appContext = contextWeakRef.get().getApplicationContext();
        if (mConnectionStateReceiver != null)
            appContext.unregisterReceiver(mConnectionStateReceiver);
        mConnectionStateReceiver = connectionStateReceiver;
        // From API 33 the flag overload is used. RECEIVER_EXPORTED lets the connection state
        // broadcast arrive from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            appContext.registerReceiver(connectionStateReceiver, filter, Context.RECEIVER_EXPORTED);
        else
            appContext.registerReceiver(connectionStateReceiver, filter);
    }

    @Override
    public HashMap<String, Integer> getDataSourceStates(String name)
    {
        // The first lookup for a name loads the map from preferences (empty by default) and caches
        // it. The cached map itself is returned, so changes made by callers change the cache;
        // updateDataSourceStatus depends on this.
        if (deviceDataSourceMap.get(name) != null)
        {
            return deviceDataSourceMap.get(name);
        }
        else
        {
            HashMap<String, Integer> temp = new DataSourceSharedPreference(mContextWeakRef.get()).get(name, new HashMap<>());
            deviceDataSourceMap.put(name, temp);
            return temp;
        }
    }

    @Override
    public HashMap<String, Integer> getDataSourceStates(int deviceHandle)
    {
        return this.getDataSourceStates(this.getDeviceName(deviceHandle));
    }

    /**
     * sourceHandle is not used. The result is the whole state map of the device.
     */
    public HashMap<String, Integer> getDataSourceStates(int sourceHandle, int deviceHandle)
    {
        return this.getDataSourceStates(this.getDeviceName(deviceHandle));
    }

    @Override
    public int getDataSourceStatus(int sourceHandle, int deviceHandle)
    {
        // A source with no stored entry reports 1. For example, source 5 on a device whose map
        // holds only "2" returns 1.
        HashMap<String, Integer> states = getDataSourceStates(getDeviceName(deviceHandle));

        if (states.containsKey(String.valueOf(sourceHandle)))
        {
            return states.get(String.valueOf(sourceHandle));
        }

        return 1;
    }

    @Override
    public void onConnectionStateChange(ConnectionState state)
    {
        if (mListener == null)
        {
            return;
        }

        mListener.onExtensionStateChanged(state);
    }

    @Override
    public boolean setDataSourceStatus(int sourceHandle, int status, int deviceHandle)
    {
        updateDataSourceStatus(sourceHandle, status, getDeviceName(deviceHandle));
        return true;
    }

    @Override
    public void onError(CaptureError error)
    {
        if (mListener == null)
            return;

        mListener.onError(error);
    }

    public int getDeviceType(int deviceHandle)
    {
        // Throws Error, not an exception, for an unknown handle. It needs a ReverseClient created
        // by start().
        SocketCamDevice socketCamDevice = mReverseClient.getSocketCamDevice(deviceHandle);
        if (socketCamDevice == null)
            throw new Error("Not registered device handle");

        return socketCamDevice.getDeviceType();
    }

    /**
     * Start extension by connecting to Capture SDK
     */
    public void start()
    {
        isStarted = true;
        Log.d(TAG, "SocketCam: start : creating reverse client : client handle = " + mClientHandle);

        // Do NOT create a new ReverseClient if one is already available
        if (mReverseClient != null && mReverseClient.getClientHandle() == mClientHandle)
        {
            Log.d(TAG, "SocketCam: start : use existing mReverseClient");
            return;
        }

        // The old client is disconnected before the field is replaced, so two clients never stay
        // connected at once.
        disconnectReverseClient();
        mReverseClient = new ReverseClient(mContextWeakRef, mConfiguration, mClientHandle, mExtensionScope, mCustomViewListener);
        mReverseClient.setListener(this);
        mReverseClient.connect();
    }

    /**
     * Stop extension by disconnecting from Capture SDK
     */
    public void stop()
    {
        isStarted = false;
        disconnectReverseClient();
    }

    /**
     * Called by stop(), by start() and by a status 0 broadcast. It leaves isStarted unchanged, so
     * a later status 3 broadcast can reconnect.
     */
    private void disconnectReverseClient()
    {
        Log.d(TAG, "SocketCam: stop");
        if (mReverseClient == null)
        {
            return ;
        }
        mReverseClient.disconnect();
        mReverseClient = null;
    }

    private String getDeviceName(int deviceHandle)
    {
        SocketCamDevice socketCamDevice = mReverseClient.getSocketCamDevice(deviceHandle);
        if (socketCamDevice == null)
        {
            throw new Error("Not registered device handle");
        }

        return socketCamDevice.getDeviceName();
    }

    /**
     * @return Singleton instance of CaptureExtension
     */
    public static CaptureExtension getInstance()
    {
        if (mInstance == null)
            Log.e(TAG, "CaptureExtension instance is null");
        return mInstance;
    }

    /**
     * Restart ReverseClient if already started
     */
    private void restart(int clientHandle)
    {
        Log.d(TAG, "SocketCam: restart : isStarted = " + isStarted + " mClientHandle = " + mClientHandle);
        if (!isStarted)
            return;
        this.mClientHandle = clientHandle;
        start();
    }

    /**
     * Writes into the cached map, then saves the whole map for that device name.
     */
    private void updateDataSourceStatus(int sourceID, int status, String name)
    {
        HashMap<String, Integer> states = this.getDataSourceStates(name);
        states.put(String.valueOf(sourceID), status);
        new DataSourceSharedPreference(mContextWeakRef.get()).set(name, states);
    }


    @SuppressWarnings("WeakerAccess")
    public static class Builder
    {
        private WeakReference<Context> mContextWeakRef;
        private AppKey mAppKey;
        private Listener mListener;
        private int mClientHandle;
        private ExtensionScope mExtensionScope;
        private CustomViewListener mCustomViewListener;

        /**
         * Set context to implicitly set the appkey from Application Metadata
         *
         * @param context Application context to be used for CaptureExtension
         * @return builder reference
         */
        public Builder setContext(Context context)
        {
            this.mContextWeakRef = new WeakReference<>(context);
            return this;
        }


        /**
         * Set appkey to enable the communication with Capture SDK
         *
         * @param appkey Appkey parameters including developerID and appKey
         * @return builder reference
         */
        public Builder setAppKey(AppKey appkey)
        {
            this.mAppKey = appkey;
            return this;
        }

        /**
         * Set listener
         *
         * @param listener listener to be used
         * @return builder reference
         */
        public Builder setListener(Listener listener)
        {
            this.mListener = listener;
            return this;
        }

        /**
         * Set client handle
         *
         * @param clientHandle Client handle as a result of opening Capture
         * @return builder reference
         */
        public Builder setClientHandle(int clientHandle)
        {
            this.mClientHandle = clientHandle;
            return this;
        }

        /**
         * Set Extension Scope
         *
         * @param extensionScope Scope of the functionality that can be achieved by extension
         * @return builder reference
         */
        public Builder setExtensionScope(ExtensionScope extensionScope)
        {
            this.mExtensionScope = extensionScope;
            return this;
        }

        /**
         * Set Custom View Listener
         *
         * @param customViewListener listener notified when a view is ready
         * @return builder reference
         */
        public Builder setCustomViewListener(CustomViewListener customViewListener)
        {
            this.mCustomViewListener = customViewListener;
            return this;
        }

        /**
         * Build CaptureExtension instance
         *
         * @return CaptureExtension instance
         */
        public CaptureExtension build()
        {
            //validate all the inputs
            if (mContextWeakRef == null)
            {
                if (mListener == null)
                    throw new RuntimeException("Context is required while building CaptureExtension");

                mListener.onError(new CaptureError(-589, "Context is required while building CaptureExtension"));
                return null;
            }

            // 0 is the int default when setClientHandle was never called, so it is rejected like a
            // missing value.
            if (mClientHandle == 0)
            {
                if (mListener == null)
                    throw new RuntimeException("Invalid client handle. Client handle is available as a result of opening Capture");

                mListener.onError(new CaptureError(-590, "Invalid client handle. Client handle is available as a result of opening Capture"));
                return null;
            }

            //Check for Singleton
            if (mInstance != null && mInstance.mClientHandle == mClientHandle)
            {
                Log.w(TAG, "Returning the existing instance of CaptureExtension");
                mInstance.mContextWeakRef = mContextWeakRef;
                return mInstance;
            }

            Configuration configuration = new Configuration();
            Context context = mContextWeakRef.get().getApplicationContext();

            //Set AppKey. Get it implicitly if explicit params are not given
            if (mAppKey == null)
            {
                // The implicit app key uses the access key and developer ID from manifest
                // meta-data, plus "android:" followed by the package name as the app ID.
                String packageName = context.getPackageName();

                ApplicationInfo ai = null;
                try
                {
                    ai = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e)
                {
                    throw new RuntimeException(e);
                }

                BaseBundle metaData = ai.metaData;
                // getString with a default returns "" for absent keys.
                String accessKey = metaData.getString(KEY_APPKEY, "");
                String developerID = metaData.getString(KEY_DEV_ID, "");
                String appID = "android:" + packageName;

                if (developerID == null || accessKey == null)
                {
                    throw new RuntimeException("Appkey parameters are missing from meta data while building CaptureExtension");
                }

                mAppKey = new AppKey(accessKey, appID, developerID);
            }

            configuration.appKey(mAppKey);
            configuration.setContext(context);
            // The configuration carries the application context and the SDK version read from it.
            configuration.setSdkVersion(Utilities.getSdkVersion(context));

            // A new instance replaces the static one. Its constructor also replaces the registered
            // broadcast receiver.
            mInstance = new CaptureExtension(mContextWeakRef, configuration, mClientHandle, mExtensionScope, mListener, mCustomViewListener);

            return mInstance;
        }
    }
}
