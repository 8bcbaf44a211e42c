/*
 * Wraps one capture device behind an RpcClient. Property reads and writes go out by device handle,
 * and PropertyCallbackAdapter turns each reply into a PropertyCallback result. Device events come
 * back through dispatch to the listeners that subscribe registered. A handle of 0 means not open,
 * and open() and close() change it only when their RPC reply arrives. Each change of handle, owner
 * or gone flag is reported to the StateListener as a DeviceState computed from those three values.
 * Once gone is set it is never cleared, and from then on the property calls, close, setHandle and
 * updateOwnership do nothing.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Event;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.callbacks.PropertyCallback;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.rpc.RpcClient;
import com.belvomex.capture.types.DataSource;
import com.belvomex.capture.types.DecodedData;
import com.belvomex.capture.types.Device;
import com.belvomex.capture.types.DeviceType;
import com.belvomex.capture.types.DiscoveredDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

import javax.annotation.Nullable;

import org.json.JSONObject;

import lombok.SneakyThrows;

public final class DeviceClient implements Serializable {

    /**
     * Sentinel ownership GUID meaning no owner is recorded; it is the starting value, gone()
     * restores it, and getDeviceState compares against it.
     */
    private static final String OWNERSHIP_NULL_GUID = "00000000-0000-0000-0000-000000000000";

    private static final Logger log = Logger
            .getLogger(DeviceClient.class.getName());
    /**
     * Placeholder that DeviceClientList returns when a lookup misses; it has no client or listener
     * and starts gone, so property calls, close and setHandle on it return at once.
     */
    public static final DeviceClient NONE = new DeviceClient(Device.NONE, null,
            null, true);

    /**
     * Set only by the DiscoveredDevice constructor; stays null for clients built from a Device.
     */
    private DiscoveredDevice discoveredDevice;

    /**
     * Marker type for everything subscribe accepts; the sub-interfaces an instance implements
     * decide which event ids it is registered for.
     */
    public interface EventListener {

    }

    public interface BatteryLevelListener extends EventListener {
        void onBatteryLevelChanged(int percentage);
    }

    public interface DataListener extends EventListener {
        void onData(DecodedData decoded);
    }

    public interface PowerStateListener extends EventListener {
        void onPowerStateChanged(int percentage);
    }

    public interface PowerButtonListener extends EventListener {
    }

    public interface TriggerButtonListener  extends EventListener {
    }

    /**
     * Implementing both button interfaces is what makes subscribe register a listener for event 7
     * and set the low four notification bits.
     */
    public interface ButtonStateListener extends PowerButtonListener,
            TriggerButtonListener {
        void onButton(int buttonState);
    }

    /**
     * Turns raw button-state values into ButtonEvents by comparing each value with the previous
     * one, which starts at 0.
     */
    public abstract static class ButtonListener implements ButtonStateListener {
        private int lastButtonState;

        public abstract void onButtonEvent(ButtonEvent event);

        @Override
        public void onButton(int buttonState) {
            // Example from 0: state 1 gives change 1, so TRIGGER DOWN; back to 0 gives change -1,
            // whose low three bits are all set, so TRIGGER UP; 0 to 8 gives change 8, so POWER
            // DOWN. Trigger bits are tested first, and a change of 0 fires nothing.
            int change = buttonState - lastButtonState;
            int direction = change > 0 ? ButtonEvent.DOWN : ButtonEvent.UP;
            if ((change & 0x7) != 0) {
                onButtonEvent(new ButtonEvent(ButtonEvent.TRIGGER, direction));
            } else if ((change & 0x8) != 0) {
                onButtonEvent(new ButtonEvent(ButtonEvent.POWER, direction));
            }
            // Stored even when no event fires, so the next call compares against this value.
            lastButtonState = buttonState;
        }
    }

    /**
     * Implements every listener type, so subscribe registers it for events 5 through 8 and sends
     * the full mask 32 | 0x10 | 0xf = 63.
     */
    public abstract static class OmniListener extends ButtonListener implements
            BatteryLevelListener, DataListener, PowerStateListener {
    }

    public interface StateListener {
        void onDeviceStateChange(DeviceClient client, DeviceState state);
        void onDeviceDiscovered(DeviceClient client);
    }

    public static final class ButtonEvent {
        public static final int TRIGGER = 1;
        public static final int POWER = 2;

        public static final int UP = 1;
        public static final int DOWN = 2;

        private final int button;
        private final int direction;

        public ButtonEvent(int button, int direction) {
            this.button = button;
            this.direction = direction;
        }

        private String getButtonString() {
            if (button == TRIGGER)
                return "TRIGGER";
            if (button == POWER)
                return "POWER";
            return "UNKNOWN";
        }

        private String getDirectionString() {
            if (direction == UP)
                return "UP";
            if (direction == DOWN)
                return "DOWN";
            return "UNKNOWN";
        }

        @Override
        public String toString() {
            return "ButtonEvent{" + "button=" + getButtonString()
                    + ", direction=" + getDirectionString() + '}';
        }
    }

    /**
     * Maps an event id to its listeners in subscription order; only subscribe fills it, through
     * addListener, and dispatch reads it.
     */
    private final Map<Integer, List<EventListener>> eventListenerMap;
    /**
     * No-op callback for writes whose outcome is not reported: the notification mask and trigger
     * feedback.
     */
    private final PropertyCallback ignoreResult = new PropertyCallback() {
        @Override
        public void onComplete(@Nullable CaptureError error,
                               @Nullable Property property) {
        }
    };
    private final StateListener listener;
    private final RpcClient client;
    private final Device device;
    /**
     * 0 means not open; set from the open reply and reset to 0 by close and gone.
     */
    private volatile int handle = 0;
    private volatile String ownershipGuid = OWNERSHIP_NULL_GUID;
    /**
     * Set true by gone() or by the NONE constructor and never cleared.
     */
    private volatile boolean gone = false;

    /**
     * Keeps the discovered device for getDiscoveredDevice; device stays null and no state change
     * is reported.
     */
    public DeviceClient(DiscoveredDevice discoveredDevice, RpcClient client, StateListener listener) {
        this(null, client, listener, false);
        this.discoveredDevice = discoveredDevice;
    }
    /**
     * Reports the starting state right away; with handle 0 and gone false that state is AVAILABLE.
     */
    public DeviceClient(Device device, RpcClient client, StateListener listener) {
        this(device, client, listener, false);
        notifyConnectionStateChanged();
    }

    private DeviceClient(Device device, RpcClient client, StateListener listener, boolean gone) {
        this.gone = gone;
        this.device = device;
        this.client = client;
        this.listener = listener;
        eventListenerMap = new HashMap<Integer, List<EventListener>>();
    }

    /**
     * Creates the list the first time an id is used; the same listener subscribed twice is stored
     * twice and called twice.
     */
    private void addListener(int id, EventListener listener) {
        List<EventListener> listeners = eventListenerMap.get(id);
        if (listeners == null) {
            listeners = new ArrayList<EventListener>(2);
            eventListenerMap.put(id, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Returns false for class type 1 devices and camera scanners, so getDeviceState reports READY
     * for them as soon as a handle is set.
     */
    private boolean checkOwnership() {
        // Class type 1 devices and camera scanners skip the ownership check
        return DeviceType.retrieveClassType(getDeviceType()) != 1 &&
                !DeviceType.isCameraScanner(getDeviceType());
    }

    private DeviceState getDeviceState() {
        log.fine("getDeviceState : deviceType : "
                + getDeviceType()
                + " : deviceGUID : "
                + getDeviceGuid()
                + " : ownershipGuid "
                + ownershipGuid
        );
        // Example: handle 5, no owner recorded yet and a device that needs the ownership check
        // gives OPEN; after updateOwnership with another GUID the same client gives READY.
        int state;
        if (gone) {
            state = DeviceState.GONE;
        } else if (handle == 0) {
            state = DeviceState.AVAILABLE;
        } else {
            if (OWNERSHIP_NULL_GUID.equals(ownershipGuid)
                    && checkOwnership()) {
                state = DeviceState.OPEN;
            } else {
                state = DeviceState.READY;
            }
        }
        return new DeviceState(state);
    }

    private void notifyConnectionStateChanged() {
        if (listener != null) {
            listener.onDeviceStateChange(this, getDeviceState());
        }
    }

    /**
     * Status 1 enables and 0 disables, as enableDataSource and disableDataSource use it.
     */
    private void setDataSourceStatus(int id, int status, PropertyCallback callback) {
        setProperty(Property.create(7798788,
                        DataSource.create(id, status)), callback);
    }

    public void acceptData() {
        triggerFeedback(21);
    }

    /**
     * When the reply arrives the handle goes back to 0 whatever the reply holds, and setHandle
     * then reports AVAILABLE.
     */
    public void close() {
        if (gone) {
            return;
        }
        client.closeDevice(handle, new RpcRequest.Callback() {
            @Override
            public void onResponse(RpcResponse response) {
                setHandle(0);
            }
        });
    }

    public void disableDataSource(int id, PropertyCallback callback) {
        setDataSourceStatus(id, 0, callback);
    }

    public void disableLocalAcknowledgment(PropertyCallback callback) {
        // Both writes share one MultiSetCallback, so the caller's callback runs once after both
        // replies, with the first error if there is one.
        MultiSetCallback multiCallback = new MultiSetCallback(2, callback);
        setProperty(
                Property.create(131340,
                        (byte) 0), multiCallback);
        setProperty(
                Property.create(131337,
                        (byte) 0), multiCallback);
    }

    public void dispatch(Event event) {
        log.fine("dispatch() called with: event = [" + event + "]");
        // subscribe registers only ids 5 to 8; any other id finds no list and is dropped. The
        // listeners in a list get the event in subscription order.
        List<EventListener> listeners = eventListenerMap.get(event.id);
        if (listeners != null) {
            for (EventListener listener: listeners) {
                try {
                    switch (event.id) {
                        case 5:
                            ((DataListener) listener).onData(event.getDecodedData());
                            break;
                        case 6:
                            ((PowerStateListener) listener).onPowerStateChanged(event.getInt());
                            break;
                        case 7:
                            ((ButtonStateListener) listener).onButton(event.getByte());
                            break;
                        case 8:
                            ((BatteryLevelListener) listener).onBatteryLevelChanged(
                                    event.getInt());
                            break;
                    }
                } catch (ClassCastException e) {
                    /* directly accessing casted object's methods may throw a CCE */
                }
            }
        }
    }
    public void enableDataSource(int id, PropertyCallback callback) {
        setDataSourceStatus(id, 1, callback);
    }

    /**
     * Writes the same two properties as disableLocalAcknowledgment with non-zero values;
     * completion is reported once, the same way.
     */
    public void enableLocalAcknowledgment(PropertyCallback callback) {
        MultiSetCallback multiCallback = new MultiSetCallback(2, callback);
        setProperty(
                Property.create(131340,
                        (byte) 7), multiCallback);
        setProperty(
                Property.create(131337,
                        (byte) 1),
                multiCallback);
    }

    public void getBatteryLevel(PropertyCallback callback) {
        getProperty(Property.create(65803), callback);
    }

    public void getDataSourceStatus(int id, PropertyCallback callback) {
        getProperty(Property.create(7798788,
                        DataSource.create(id)), callback);
    }

    public String getDeviceGuid() {
        return device.guid;
    }

    public String getDeviceName() {
        return device.getName();
    }

    public int getDeviceType() {
        return device.getType();
    }

    public DiscoveredDevice getDiscoveredDevice() {
        return discoveredDevice;
    }

    public void getFirmwareVersion(PropertyCallback callback) {
        getProperty(Property.create(65536), callback);
    }

    public int getHandle() {
        return handle;
    }

    public int getLassoAssignmentStatus() {
        return device.getLassoAssignmentStatus();
    }

    public void getLassoId(PropertyCallback callback) {
        getProperty(Property.create(1311008), callback);
    }

    public void getLassoLifeSpan(PropertyCallback callback) {
        getProperty(Property.create(196897), callback);
    }

    public void getLassoStatus(PropertyCallback callback) {
        getProperty(Property.create(131359), callback);
    }

    public void getPowerState(PropertyCallback callback) {
        getProperty(Property.create(65813), callback);
    }

    /**
     * When gone, returns without ever calling the callback; otherwise the reply reaches the
     * callback through PropertyCallbackAdapter.
     */
    public void getProperty(Property property, PropertyCallback callback) {
        if (gone) {
            return;
        }
        client.getDeviceProperty(handle, property, new PropertyCallbackAdapter(callback));
    }

    /**
     * Clears handle and owner before setting gone, so the listener is told GONE, and later
     * setHandle or updateOwnership calls cannot change that.
     */
    public void gone() {
        ownershipGuid = OWNERSHIP_NULL_GUID;
        handle = 0;
        gone = true;
        notifyConnectionStateChanged();
    }

    /**
     * The handle comes only from the reply's result object; a reply without a result leaves the
     * handle as it was. SneakyThrows lets a checked exception from reading the result escape
     * undeclared.
     */
    public void open() {
        client.openDevice(getDeviceGuid(), new RpcRequest.Callback() {
            @SneakyThrows
            @Override
            public void onResponse(RpcResponse response) {
                JSONObject result = response.getResult();
                if (result != null) {
                    setHandle(result.getInt("handle"));
                }
            }
        });
    }

    public void rejectData() {
        triggerFeedback(42);
    }

    public void sendSpecificCommand(byte[] cmd, PropertyCallback callback) {
        setProperty(Property.create(4456451,
                        cmd), callback);
    }

    /**
     * Ignored once gone, so a late open or close reply cannot bring the client back.
     */
    public void setHandle(int handle) {
        if (gone) {
            return;
        }
        this.handle = handle;
        notifyConnectionStateChanged();
    }

    public void setLassoId(UUID lassoId, PropertyCallback callback) {
        // A null id sends nothing, and the callback is never called. Otherwise the UUID's text
        // form is sent as bytes in the platform default charset.
        if (lassoId != null) {
            setProperty(Property.create(1311008,
                            lassoId.toString().getBytes()), callback);
        }
    }

    public void setLassoLifeSpan(int lassoLifeSpan, PropertyCallback callback) {
        setProperty(Property.create(196897,
                        lassoLifeSpan), callback);
    }

    public void setLassoStatus(byte lassoStatus, PropertyCallback callback) {
        setProperty(Property.create(131359,
                lassoStatus), callback);
    }

    public void setOverlay(PropertyCallback callback) {
        setProperty(Property.create(590105,
                new Object()), callback);
    }

    /**
     * Follows the same gone rule as getProperty.
     */
    public void setProperty(Property property, PropertyCallback callback) {
        if (gone) {
            return;
        }
        client.setDeviceProperty(handle, property, new PropertyCallbackAdapter(callback));
    }

    public void setThemeSelection(
            byte themeSelection,
            PropertyCallback callback
    ) {
        // Example: theme 3 on a scanner that is not NFC sends {4, 3, 3, 3}; on an NFC scanner the
        // first byte is 2.
        Property property = Property.create(
                262429,
                new byte[]{
                        DeviceType.isNfcScanner(getDeviceType()) ?
                                (byte) 2 :
                                (byte) 4,
                        themeSelection, themeSelection, themeSelection
                }
        );
        setProperty(property, callback);
    }

    /**
     * Registers the listener for each event type it implements and
     * enables the matching device notifications.
     *
     * @param listener
     *        listener to register
     */
    public void subscribe(EventListener listener) {
        int eventMask = 0;
        if (listener instanceof BatteryLevelListener) {
            addListener(8, listener);
            eventMask |= 32;
        }
        if (listener instanceof DataListener) {
            addListener(5, listener);
            /* no notification bit is set for data events */
        }
        if (listener instanceof PowerStateListener) {
            addListener(6, listener);
            eventMask |= 0x10;
        }
        if (listener instanceof PowerButtonListener &&
                listener instanceof TriggerButtonListener) {
            addListener(7, listener);
            eventMask |= 0xf;
        }
        // A listener that sets no bit, such as a plain DataListener, is still registered but
        // causes no property write.
        if (eventMask == 0) {
            return;
        }
        // The mask merges this listener's bits with those of every listener subscribed so far.
        // The result is ignored.
        if (eventListenerMap.containsKey(8)) {
            eventMask |= 32;
        }
        if (eventListenerMap.containsKey(6)) {
            eventMask |= 0x10;
        }
        if (eventListenerMap.containsKey(7)) {
            eventMask |= 0xf;
        }
        // Example: a battery listener subscribed first sends 32; a power-state listener subscribed
        // after it sends 0x10 | 32 = 48, because id 8 is already present.
        setProperty(Property.create(196883, eventMask), ignoreResult);
    }

    /**
     * This is to trigger imaging
     * @param callback
     *        callback to be run once the property is returned
     */
    public void trigger(PropertyCallback callback) {
        // Each trigger method writes this same property and differs only in the byte value.
        setProperty(Property.create(1179653,
                (byte) 1), callback);
    }

    /**
     * This is to trigger continuous scan
     * @param callback
     *        callback to be run once the property is returned
     */
    public void triggerContinuous(PropertyCallback callback) {
        setProperty(Property.create(1179653,
                (byte) 5),
                callback);
    }

    /**
     * This is to trigger continuous scan but stop it after a label has been acquired
     * @param callback
     *        callback to be run once the property is returned
     */
    public void triggerContinuousUntilRead(PropertyCallback callback) {
        setProperty(Property.create(1179653,
                (byte) 6),
                callback);
    }

    /**
     * This is to disable the trigger
     * @param callback
     *        callback to be run once the property is returned
     */
    public void triggerDisable(PropertyCallback callback) {
        setProperty(Property.create(1179653,
                (byte) 4), callback);
    }

    /**
     * This is to enable the trigger
     * @param callback
     *        callback to be run once the property is returned
     */
    public void triggerEnable(PropertyCallback callback) {
        setProperty(Property.create(1179653,
                (byte) 3), callback);
    }

    /**
     * The result is discarded through ignoreResult; acceptData and rejectData call this with their
     * own action values.
     */
    public void triggerFeedback(int action) {
        setProperty(Property.create(1245450, action),
                ignoreResult);
    }

    /**
     * This is to stop any imaging
     * @param callback
     *        callback to be run once the property is returned
     */
    public void triggerStop(PropertyCallback callback) {
        setProperty(Property.create(1179653,
                (byte) 2), callback);
    }

    public void updateDeviceDiscovered() {
        listener.onDeviceDiscovered(this);
    }

    /**
     * Ignored once gone; for an open client that needs the ownership check, any GUID other than
     * the no-owner sentinel moves it to READY.
     */
    public void updateOwnership(String ownershipGuid) {
        if (gone) {
            return;
        }
        this.ownershipGuid = ownershipGuid;
        notifyConnectionStateChanged();
    }

}
