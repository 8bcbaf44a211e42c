/*
 * Connects an app to the Capture service and turns its RPC callbacks into connection-state,
 * device-state, data, error and discovery events. At construction it picks an RPC client by
 * reflection: an embedded client when the embedded classes load, a context is set and no companion
 * is installed, otherwise an HTTP companion client; in both cases this object is the RPC listener.
 * connect() must run before the property calls that check isConnected(), and its
 * ConnectionCallback receives every ConnectionState produced by transitionTo. Notifications are
 * routed by event id to the DeviceClient found by handle in a shared DeviceClientList, then to the
 * Listener or DiscoveryListener.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Event;
import com.belvomex.capture.Notification;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.callbacks.PropertyCallback;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.rpc.RpcClient;
import com.belvomex.capture.rpc.http.HttpRpcClient;
import com.belvomex.capture.types.DeviceType;
import com.belvomex.capture.types.DiscoveredDevice;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client of the Capture service, either embedded or through the companion service.
 */
public final class CaptureClient implements RpcClient.Listener, DeviceClient.StateListener {

    private static final Logger log = Logger.getLogger(CaptureClient.class.getName());
    /**
     * Handle passed to onConnected; reset to 0 in onDisconnected.
     */
    private int mHandle;
    private final Configuration.Final config;
    private final RpcClient rpcClient;

    /**
     * Interface to receive data, device state and error events.
     */
    public interface Listener {

        /**
         * This callback is received when an error is received from the SDK
         *
         * @param captureError an error received from the SDK
         */
        void onError(CaptureError captureError);

        /**
         * Called from onDeviceStateChange for devices whose class type is not 1.
         */
        void onDeviceStateEvent(DeviceStateEvent event);

        /**
         * Called from onDeviceStateChange for devices whose class type is 1.
         */
        void onDeviceManagerStateEvent(DeviceManagerStateEvent event);

        /**
         * Called for notification event id 5, after the DeviceClient found by handle has
         * dispatched the event.
         */
        void onData(DataEvent event);
    }

    private final DeviceClientList deviceClientList;
    private ConnectionState connectionState;
    private Listener listener;
    private DiscoveryListener discoveryListener;
    private ConnectionCallback connectionStateListener;
    /**
     * Counts establishRpcConnection calls since the last connect(); compared with maxRetries in
     * retryRpcConnection.
     */
    private int connectionAttempts;
    private int maxRetries;
    private boolean usingEmbeddedCapture;

    /**
     * Error from onConnectionFailure, carried through disconnect() and onDisconnected() into the
     * state transitions, then cleared.
     */
    private CaptureError reasonForDisconnection;

    public CaptureClient(AppKey appKey) {
        this(new Configuration().appKey(appKey));
    }

    /**
     * CaptureClient
     *
     * @param configuration Configuration
     */
    public CaptureClient(Configuration configuration) {
        log.fine("CaptureClient() called with: configuration = [" + configuration + "]");
        // config must be assigned before newDefaultRpcClient runs, because that method reads
        // config.context.
        config = configuration.makeFinal();
        // newDefaultRpcClient registers this object as the RPC listener and sets
        // usingEmbeddedCapture.
        rpcClient = newDefaultRpcClient();
        deviceClientList = new DeviceClientList();
        connectionState = new ConnectionState();
        configureLogging(config.logLevels);
    }

    private void updateConnectionState(int newState) {
        // transitionTo returns a new ConnectionState, which notifyConnectionStateListener stores
        // and reports.
        notifyConnectionStateListener(connectionState.transitionTo(newState));
    }

    private void updateConnectionState(int newState, @Nullable CaptureError captureError) {
        log.fine("updateConnectionState");
        notifyConnectionStateListener(connectionState.transitionTo(newState, captureError));
    }

    public static Logger getLog() {
        return log;
    }

    private void configureLogging(Map<String, Level> logLevels) {
        // An empty map, which is the Configuration default, lowers the com.belvomex loggers to
        // SEVERE. Otherwise only the named loggers are changed.
        if (logLevels.isEmpty()) {
            Logger.getLogger("com.belvomex").setLevel(Level.SEVERE);
        }
        for (Map.Entry<String, Level> entry : logLevels.entrySet()) {
            Logger.getLogger(entry.getKey()).setLevel(entry.getValue());
        }
    }

    /**
     * Each call counts as one attempt, so the first connect() makes connectionAttempts 1 before
     * any retry.
     */
    private void establishRpcConnection() {
        connectionAttempts++;
        rpcClient.connect(config.appKey, config.sdkVersion);
    }

    /**
     * This method triggers the connection to the Capture service. The connection status will be notified
     * with a {@code ConnectionState} to {@link ConnectionCallback}
     *
     * @param maxRetries max number of retries
     * @param listener   callback for the connection state
     */
    public void connect(int maxRetries, ConnectionCallback listener) {
        log.fine("connect() called with: maxRetries = [" + maxRetries + "], callback = [" + listener + "]");
        this.maxRetries = maxRetries;
        // The callback is stored before the state change to 2, so it receives that transition.
        this.connectionStateListener = listener;
        updateConnectionState(2);
        // Reset after the notification but before the first attempt, which brings the count to 1.
        connectionAttempts = 0;
        establishRpcConnection();
    }

    public void connect(ConnectionCallback listener) {
        connect(0, listener);
    }

    /**
     * This method closes a connection to the SDK.
     */
    public void disconnect() {
        log.fine("disconnect() called");
        // With a live RPC link, state moves to 1 with the saved reason and the link is closed.
        // Otherwise onDisconnected runs directly, so the state still reaches 0.
        if (this.rpcClient.isConnected()) {
            updateConnectionState(1, this.reasonForDisconnection);
            this.rpcClient.disconnect();
        } else {
            onDisconnected();
        }
    }

    public void getCaptureVersion(PropertyCallback propertyCallback) {
        // When not connected nothing is sent and the callback is not called; getSocketCamStatus
        // behaves the same.
        if (isConnected()) {
            Property property = Property.create(-2147418111);
            rpcClient.getProperty(property, new PropertyCallbackAdapter(propertyCallback));
        }
    }

    /**
     * This method returns an object that was attached to the configuration at the creation of this
     * {@link CaptureClient} instance.
     *
     * @see Configuration#setContext(Object)
     * @see #newDefaultRpcClient()
     */
    public Object getContext() {
        log.fine("getConfiguration : " + config);
        return config.context;
    }

    /**
     * Returns a list of devices clients that are currently opened.
     *
     * @return a collection of {@code DeviceClient}
     */
    public Collection<DeviceClient> getDeviceClientList() {
        return this.deviceClientList.getAllOpen();
    }

    /**
     * This method returns the handle received when this {@link CaptureClient} connected,
     * or 0 when it is disconnected.
     *
     * @see #connect(int, ConnectionCallback)
     */
    @SuppressWarnings("WeakerAccess")
    public int getHandle() {
        return this.mHandle;
    }

    public void getProperty(Property property, PropertyCallback propertyCallback) {
        // Unlike the version and SocketCam helpers, this sends without checking isConnected().
        rpcClient.getProperty(property, new PropertyCallbackAdapter(propertyCallback));
    }

    public void getSocketCamStatus(PropertyCallback propertyCallback) {
        if (isConnected()) {
            Property property = Property.create(-2147352569);
            rpcClient.getProperty(property, new PropertyCallbackAdapter(propertyCallback));
        }
    }

    /**
     * This method checks to see if the {@link CaptureClient} is connected to the SDK transport
     * service.
     *
     * @return true if the {@link CaptureClient} is connected with the SDK transport service.
     * @see #connect(int, ConnectionCallback)
     */
    public boolean isConnected() {
        return connectionState.isConnected();
    }

    /**
     * Allows the App to know if embedded capture is being used.
     *
     * @return true if embedded capture was instantiated
     */
    public boolean isUsingEmbeddedCapture() {
        return usingEmbeddedCapture;
    }

    /**
     * Dynamically determining the rpc client depending if  the dependencies for embedded are found
     * at runtime
     *
     * @return RpcClient interface to call either the companion or the embedded
     */
    public RpcClient newDefaultRpcClient() {
        log.fine("create newDefaultRpcClient");
        boolean useEmbeddedCapture = true;
        RpcClient clientToReturn = null;
        try {
            // Throwing IllegalAccessException here is caught below and selects the companion
            // client when there is no context.
            if (config.context == null) {
                log.warning("Embedded Capture needs the app context. Use CaptureClient(config) constructor with context set in the config.");
                throw new IllegalAccessException("Context is null. Use default Client");
            }
            Class<?> cls = Class.forName("com.belvomex.capture.embeddedcapturecore.EmbeddedCaptureManager");
            Method isCompanionInstalled;
            Class[] isCompanionInstalledParams = {Object.class};
            isCompanionInstalled = cls.getMethod("isCompanionInstalled", isCompanionInstalledParams);
            Object embeddedCaptureManager = cls.getDeclaredConstructor().newInstance();
            Object isCompanionInstalledReturn = isCompanionInstalled.invoke(embeddedCaptureManager, config.context);
            // Unboxes the Object returned by the reflective call; a true result sends control to
            // the companion path through the catch below.
            if ((Boolean) isCompanionInstalledReturn) {
                useEmbeddedCapture = false;
                log.fine("Throwing new IllegalAccessException for companion");
                throw new IllegalAccessException("Companion is installed. Use Companion");
            }

            Method getRpcClient;
            Class[] getRpcClientParams = {Object.class, RpcClient.Listener.class};
            cls = Class.forName( "com.belvomex.capture.embeddedcapturecore.RpcClientFactory");
            getRpcClient = cls.getMethod("CreateRpcClient", getRpcClientParams);
            // CreateRpcClient is invoked as a static method (null receiver) with the context and
            // this object as the RPC listener.
            Object getRpcClientReturn = getRpcClient.invoke(null, config.context, this);
            clientToReturn = (RpcClient) getRpcClientReturn;
            usingEmbeddedCapture = true;
            log.info("Using Embedded Service");
        } catch (ClassNotFoundException e) {
            useEmbeddedCapture = false;
            log.fine("ClassNotFoundException : use Companion");
        } catch (IllegalAccessException e) {
            useEmbeddedCapture = false;
            log.fine("IllegalAccessException : use Companion");
        } catch (InvocationTargetException e) {
            useEmbeddedCapture = false;
            log.fine("InvocationTargetException : use Companion");
        } catch (InstantiationException e) {
            useEmbeddedCapture = false;
            log.fine("InstantiationException : use Companion");
        } catch (NoSuchMethodException e) {
            useEmbeddedCapture = false;
            log.fine("NoSuchMethodException : use Companion");
        }
        if (useEmbeddedCapture == false) {
            log.info("Using the Companion Service");
            this.usingEmbeddedCapture = false;
            // The companion client also gets this object as its listener, so both transports
            // report to the same callbacks.
            clientToReturn = new HttpRpcClient.Builder().setListener(this).build();
        }
        return clientToReturn;
    }

    @Override
    public void onConnected(int handle) {
        log.fine("onConnected() called");
        // Pushes the attempt count past maxRetries, so retryRpcConnection cannot start another
        // attempt after the link is up.
        connectionAttempts = maxRetries + 1;
        // The handle is stored before the state-3 notification, so getHandle() already returns it
        // inside the callback.
        this.mHandle = handle;
        updateConnectionState(3);
    }

    @Override
    public void onConnectionFailure(RpcError error) {
        log.fine("onConnectionFailure() called " + error.getCode() + " " + error.getMessage());
        switch (error.getCode()) {
            // Only code -32500 is retried. Every other code, or a retry that is refused, saves the
            // error as the disconnection reason and disconnects.
            case -32500:
                if (retryRpcConnection())
                    return;
                break;
            default:
                break;
        }

        reasonForDisconnection = new CaptureError(error);
        disconnect();
    }

    @Override
    public void onDeviceDiscovered(DeviceClient deviceToOpen) {
        DeviceDiscoveryEvent event = new DeviceDiscoveryEvent(deviceToOpen);
        discoveryListener.onDeviceDiscovered(event);
    }

    @Override
    public void onDeviceStateChange(DeviceClient deviceClient, DeviceState deviceState) {
        // State value 4 moves the device into the open set returned by getDeviceClientList().
        if (deviceState.intValue() == 4) {
            this.deviceClientList.markAsOpen(deviceClient);
        }
        // Class type 1 is reported as a device manager event; every other class type is reported
        // as a device event.
        if (DeviceType.retrieveClassType(deviceClient.getDeviceType()) == 1) {
            DeviceManagerStateEvent event = new DeviceManagerStateEvent(deviceClient, deviceState);
            this.listener.onDeviceManagerStateEvent(event);
        } else {
            DeviceStateEvent event = new DeviceStateEvent(deviceClient, deviceState);
            this.listener.onDeviceStateEvent(event);
        }
    }

    @Override
    public void onDisconnected() {
        log.fine("onDisconnected() called");
        // Devices are dropped before the state-0 notification, so the callback sees an empty
        // device list.
        deviceClientList.removeAll();
        updateConnectionState(0, reasonForDisconnection);
        // Cleared after the notification so a later disconnect does not report a stale error.
        reasonForDisconnection = null;
        mHandle = 0;
    }

    /**
     * Restart limit for error -47; restartListenerCounter only counts up in the code shown.
     */
    private int restartListenerCount = 2;
    private int restartListenerCounter = 0;

    /**
     * On error -47 the SerialPorts property is read and written back to restart the listener,
     * at most {@code restartListenerCount} times; other errors go to the listener.
     */
    @Override
    public void onError(final RpcError rpcError) {
        final CaptureError error = new CaptureError(rpcError);
        log.fine("onError:  called with: rpcError = [" + error.getCode() + "]");
        if( error.getCode() == -47 ){
            log.fine("onError:  restartListenerCounter = " + restartListenerCounter);
            // With a limit of 2, the first two -47 errors each trigger a restart, and the third
            // reports state 3 with the error instead.
            if( restartListenerCounter == restartListenerCount  ){
                CaptureClient.this.updateConnectionState(3, error);
            } else {
                restartListenerCounter = ++restartListenerCounter;
                // Reads the SerialPorts value and writes it back as "SerialPorts=" plus the value
                // read, which onError's doc describes as restarting the listener.
                CaptureClient.this.getProperty(Property.create(-2141913085, "SerialPorts"), new PropertyCallback() {
                    @Override
                    public void onComplete(@Nullable CaptureError captureError, @Nullable Property property) {
                        if( property != null) {
                            CaptureClient.this.setProperty(Property.create(-2141913085, "SerialPorts=" + property.string), new PropertyCallback() {
                                @Override
                                public void onComplete(@Nullable CaptureError captureError, @Nullable Property property) {
                                    // A failed write reports the original -47 error, not the
                                    // write's own error, together with state 3.
                                    if( captureError != null ){
                                        CaptureClient.this.updateConnectionState(3, error);
                                    } else {
                                        getLog().fine("onError: SerialPorts configuration has been reset successfully");
                                    }
                                }
                            });
                        } else if( captureError != null) {
                            CaptureClient.this.updateConnectionState(3, error);
                        }
                    }
                });
            }
        } else {
            // Errors other than -47 are dropped when no Listener is set.
            if (this.listener != null) {
                this.listener.onError(error);
            }
        }
    }

    @Override
    public void onNotification(Notification notification) throws JSONException {
        log.fine("onNotification() called with: notification = [" + notification + "]");
        DeviceClient deviceClient;
        Event event;
        event = notification.event;
        int clientHandle = notification.handle;
        // A notification without an event is ignored. Unknown event ids also fall through the
        // switch without effect.
        if (event == null)
            return;

        switch (event.getId()) {
            case 1:
                handleDeviceArrival(event);
                break;
            case 2:
                // Event 2 removes the device given by the event. Events 5 to 8 and 10 look the
                // device up by the notification handle instead.
                deviceClientList.remove(event.device);
                break;
            case 5:
                deviceClient = deviceClientList.get(clientHandle);
                deviceClient.dispatch(event);
                DataEvent dataEvent = new DataEvent(deviceClient, event.getDecodedData());
                this.listener.onData(dataEvent);
                break;
            case 6:
            case 7:
            case 8:
                deviceClient = deviceClientList.get(clientHandle);
                deviceClient.dispatch(event);
                break;
            case 9:
                updateConnectionState(4);
                break;
            case 10:
                deviceClient = deviceClientList.get(clientHandle);
                deviceClient.updateOwnership(event.getString());
                break;
            case 11:
                // The DeviceClient is constructed here but not added to deviceClientList.
                new DeviceClient(event.device, this.rpcClient, this);
                break;
            case 13:
                // Event 13 carries the discovered device as a JSON string; a parse failure
                // surfaces as the declared JSONException.
                JSONObject jsonObject = new JSONObject(event.getString());
                DiscoveredDevice discoveredDevice = DiscoveredDevice.valueOf(jsonObject);
                DeviceClient discoveryDevice = new DeviceClient(discoveredDevice, rpcClient, this);
                discoveryDevice.updateDeviceDiscovered();
                break;
            case 14:
                // Event 14 always reports discovery completion with the value true.
                DeviceDiscoveryCompleteEvent discoveryCompleteEvent = new DeviceDiscoveryCompleteEvent(true);
                this.discoveryListener.onDiscoveryCompleted(discoveryCompleteEvent);
                break;
        }
    }

    /**
     * Registers a listener to be notified of discovered devices and of the end of a discovery.
     *
     * @param discoveryListener Registered listener
     */
    public void setDiscoveryListener(DiscoveryListener discoveryListener) {
        this.discoveryListener = discoveryListener;
    }

    /**
     * This method sets the listener for data, device state and error events.
     *
     * @param listener listener for device event listener
     */
    public void setListener(Listener listener) {
        log.fine("setListener() called with: listener = [" + listener + "]");
        this.listener = listener;
    }

    public void setProperty(Property property, PropertyCallback propertyCallback) {
        rpcClient.setProperty(property, new PropertyCallbackAdapter(propertyCallback));
    }

    public void setSocketCamStatus(byte status, PropertyCallback propertyCallback) {
        if (isConnected()) {
            // Byte.valueOf boxes the status so Property.create receives an object value.
            Property property = Property.create(-2147352569, Byte.valueOf(status));
            rpcClient.setProperty(property, new PropertyCallbackAdapter(propertyCallback));
        }
    }

    @Override
    public String toString() {
        // Shows handle 0 while disconnected.
        return "client handle= " + this.getHandle() + " ";
    }

    private void handleDeviceArrival(Event event) {
        log.fine("SocketCam:  open device is successful : device = " + event.device.getType());
        // Devices are added on arrival (event 1) but count as open only after onDeviceStateChange
        // reports state 4.
        deviceClientList.add(new DeviceClient(event.device, rpcClient, this));
    }

    private void notifyConnectionStateListener(ConnectionState connectionState) {
        log.fine("notifyConnectionStateListener");
        // Stored before the callback runs, so isConnected() inside the callback reflects the new
        // state.
        this.connectionState = connectionState;
        if (this.connectionStateListener != null) {
            this.connectionStateListener.onConnectionStateChanged(connectionState);
        }
    }

    private boolean retryRpcConnection() {
        try {
            // Example with maxRetries 2: the first failure has attempts 1 and waits 100 ms, the
            // second has attempts 2 and waits 200 ms, and the third has attempts 3 and is refused,
            // so three attempts in all. With maxRetries 0, no retry happens.
            if (connectionAttempts <= this.maxRetries) {
                int delay = connectionAttempts * 100;
                log.finer(String.format(Locale.US, "Retrying connection after %d millisecond delay", delay));
                // The sleep blocks the thread that delivered onConnectionFailure.
                Thread.sleep(delay);
                establishRpcConnection();
                return true;
            }

            log.finer("Not retrying connection");
            if (connectionAttempts >= this.maxRetries) {
                log.finer(String.format(Locale.US, "Still unable to connect after %d retries", this.maxRetries));
            }
        } catch (InterruptedException ignored) {
            // An interrupted wait gives up, so onConnectionFailure goes on to disconnect.
            return false;
        }
        return false;
    }

    /**
     * This specifies which class to call with a DeviceClient
     * when it is discovered
     */
    public interface DiscoveryListener {
        /**
         * onDeviceDiscovered receives each DeviceClient forwarded by
         * CaptureClient.onDeviceDiscovered in a DeviceDiscoveryEvent. onDiscoveryCompleted is
         * called on notification event 14.
         */
        void onDeviceDiscovered(DeviceDiscoveryEvent deviceOpenRequest);

        void onDiscoveryCompleted(DeviceDiscoveryCompleteEvent deviceDiscoveryCompleteEvent);
    }
}
