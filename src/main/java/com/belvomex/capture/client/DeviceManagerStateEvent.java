package com.belvomex.capture.client;

/**
 * A device manager (a client of class type 1) changed state.
 */
public final class DeviceManagerStateEvent {
    private final DeviceClient deviceManager;
    private final DeviceState state;

    public DeviceManagerStateEvent(DeviceClient deviceManager, DeviceState state) {
        this.deviceManager = deviceManager;
        this.state = state;
    }

    public DeviceClient getDeviceManager() {
        return deviceManager;
    }

    public int getState() {
        return state.intValue();
    }
}
