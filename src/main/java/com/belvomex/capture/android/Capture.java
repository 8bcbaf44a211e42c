package com.belvomex.capture.android;

import android.content.Context;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.CaptureClient;
import com.belvomex.capture.client.Configuration;
import com.belvomex.capture.client.ConnectionCallback;
import com.belvomex.capture.client.ConnectionState;
import com.belvomex.capture.client.DataEvent;
import com.belvomex.capture.client.DeviceClient;
import com.belvomex.capture.client.DeviceManagerStateEvent;
import com.belvomex.capture.client.DeviceState;
import com.belvomex.capture.client.DeviceStateEvent;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * The Android entry of the Capture SDK: one CaptureClient for the application, connected when
 * built. Devices that become available are opened, and their state changes and decoded data are
 * posted on the default EventBus for the subscribers of the app.
 */
public final class Capture implements CaptureClient.Listener, ConnectionCallback {

    private static final Logger log = Logger.getLogger(Capture.class.getName());
    private static volatile Capture instance;

    private final CaptureClient client;
    private final EventBus bus;

    private Capture(CaptureClient client, EventBus bus) {
        this.client = client;
        this.bus = bus;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * The Capture built last, or null before any was built.
     */
    public static Capture get() {
        return instance;
    }

    public CaptureClient getClient() {
        return client;
    }

    /**
     * The devices open now; empty while nothing is connected.
     */
    public Collection<DeviceClient> getDeviceClientList() {
        return client.getDeviceClientList();
    }

    @Override
    public void onError(CaptureError captureError) {
        log.warning("Capture error " + captureError);
    }

    @Override
    public void onDeviceStateEvent(DeviceStateEvent event) {
        bus.post(event);
        // An available device is opened, which brings it to OPEN and then READY.
        if (event.getState() == DeviceState.AVAILABLE) {
            event.getDevice().open();
        }
    }

    @Override
    public void onDeviceManagerStateEvent(DeviceManagerStateEvent event) {
        log.fine("Device manager state " + event.getState());
    }

    @Override
    public void onData(DataEvent event) {
        bus.post(event);
    }

    @Override
    public void onConnectionStateChanged(ConnectionState state) {
        log.fine("Capture connection " + state);
    }

    public static final class Builder {
        private final Context context;
        private boolean logging;

        Builder(Context context) {
            this.context = context;
        }

        public Builder enableLogging(boolean logging) {
            this.logging = logging;
            return this;
        }

        /**
         * Makes the client, replaces the previous Capture and starts the connection.
         */
        public Capture build() {
            Configuration configuration = new Configuration()
                    .setContext(context)
                    .enableLogging(logging ? Level.ALL : Level.SEVERE);
            Capture previous = instance;
            if (previous != null) {
                previous.client.disconnect();
            }
            CaptureClient client = new CaptureClient(configuration);
            Capture capture = new Capture(client, EventBus.getDefault());
            client.setListener(capture);
            instance = capture;
            client.connect(capture);
            return capture;
        }
    }
}
