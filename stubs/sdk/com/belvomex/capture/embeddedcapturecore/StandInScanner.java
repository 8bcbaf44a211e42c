package com.belvomex.capture.embeddedcapturecore;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Event;
import com.belvomex.capture.Notification;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.RpcClient;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.capture.types.DecodedData;
import com.belvomex.capture.types.Device;
import com.belvomex.capture.types.DeviceType;

import sync.FeaturesSyncer;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Bluetooth barcode scanner behind the embedded Capture service (the device and
 * its service cannot be had here). On connect it reports one scanner arriving; opening it gives
 * a device handle and then the ownership that makes it READY; it answers property requests from
 * the properties set on it (its friendly name to begin with); {@link #scan(String)} sends a
 * decoded barcode the way the service sends one.
 */
public final class StandInScanner implements RpcClient {
    public static final String DEVICE_GUID = "0a1b2c3d-0000-4000-8000-000000000740";
    public static final String DEVICE_NAME = "Scanner S740 [STANDIN]";
    private static final String OWNER_GUID = "5e0d1c2b-0000-4000-8000-00000000a11e";
    private static final int CLIENT_HANDLE = 1;
    private static final int DEVICE_HANDLE = 2;
    /** Symbology id the decoded data is tagged with (a plain code 128 read). */
    private static final int DATA_SOURCE_ID = 17;

    private static volatile StandInScanner current;

    private final RpcClient.Listener listener;
    private final Map<Integer, Property> properties = new HashMap<>();
    private boolean connected;
    private boolean deviceOpen;

    StandInScanner(RpcClient.Listener listener) {
        this.listener = listener;
        properties.put(Property.DEVICE_FRIENDLY_NAME,
                Property.create(Property.DEVICE_FRIENDLY_NAME, DEVICE_NAME));
        current = this;
    }

    /**
     * The scanner of the Capture client made last, or null before one was made.
     */
    public static StandInScanner get() {
        return current;
    }

    /**
     * Reads a barcode: sends it as decoded data of the open device. Nothing is sent while the
     * device is not open.
     */
    public void scan(String barcode) {
        if (!deviceOpen) {
            return;
        }
        DecodedData data = DecodedData.create(DATA_SOURCE_ID, barcode.getBytes(StandardCharsets.UTF_8));
        notify(DEVICE_HANDLE, Event.create(Event.DATA_DECODED, data));
    }

    /**
     * Takes the scanner away, as when it is switched off.
     */
    public void remove() {
        deviceOpen = false;
        notify(CLIENT_HANDLE, Event.create(Event.DEVICE_REMOVAL, device()));
    }

    private Device device() {
        return new Device(DeviceType.kModelS740, DEVICE_GUID, DEVICE_NAME, 0);
    }

    private void notify(int handle, Event event) {
        try {
            listener.onNotification(Notification.create(handle, event));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(RpcRequest.Callback callback, JSONObject result) {
        callback.onResponse(new RpcResponse.Builder().setResult(new FeaturesSyncer(result, 10)).build());
    }

    private static void fail(RpcRequest.Callback callback, int code, String message) {
        callback.onResponse(new RpcResponse.Builder().setError(new RpcError(code, message)).build());
    }

    private static JSONObject propertyResult(Property property) {
        try {
            return new JSONObject().put("property", property.toJsonObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void connect(AppKey appKey, String sdkVersion) {
        connected = true;
        listener.onConnected(CLIENT_HANDLE);
        notify(CLIENT_HANDLE, Event.create(Event.DEVICE_ARRIVAL, device()));
    }

    @Override
    public void disconnect() {
        connected = false;
        deviceOpen = false;
        listener.onDisconnected();
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void getProperty(Property property, RpcRequest.Callback callback) {
        getDeviceProperty(CLIENT_HANDLE, property, callback);
    }

    @Override
    public void setProperty(Property property, RpcRequest.Callback callback) {
        setDeviceProperty(CLIENT_HANDLE, property, callback);
    }

    @Override
    public void openDevice(String deviceGuid, RpcRequest.Callback callback) {
        if (!DEVICE_GUID.equals(deviceGuid)) {
            fail(callback, RpcError.INVALID_HANDLE, "No such device");
            return;
        }
        deviceOpen = true;
        try {
            reply(callback, new JSONObject().put("handle", DEVICE_HANDLE));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notify(DEVICE_HANDLE, Event.create(Event.DEVICE_OWNERSHIP, OWNER_GUID));
    }

    @Override
    public void closeDevice(int handle, RpcRequest.Callback callback) {
        deviceOpen = false;
        reply(callback, new JSONObject());
    }

    @Override
    public void getDeviceProperty(int deviceHandle, Property property, RpcRequest.Callback callback) {
        Property stored = properties.get(property.id);
        if (stored == null) {
            fail(callback, PropertyError.PROPERTY_NOT_SUPPORTED, "Property not supported");
        } else {
            reply(callback, propertyResult(stored));
        }
    }

    @Override
    public void getDeviceProperty(int deviceHandle, Property property, PropertyError error,
                                  RpcRequest.Callback callback) {
        getDeviceProperty(deviceHandle, property, callback);
    }

    @Override
    public void setDeviceProperty(int deviceHandle, Property property, RpcRequest.Callback callback) {
        properties.put(property.id, property);
        reply(callback, propertyResult(property));
    }

    @Override
    public void setDeviceProperty(int deviceHandle, Property property, PropertyError error,
                                  RpcRequest.Callback callback) {
        setDeviceProperty(deviceHandle, property, callback);
    }
}
