package com.belvomex.capture.client;

/**
 * A device changed state (GONE, AVAILABLE, OPEN or READY).
 */
public final class DeviceStateEvent {
    private final DeviceClient device;
    private final DeviceState state;

    public DeviceStateEvent(DeviceClient device, DeviceState state) {
        this.device = device;
        this.state = state;
    }

    public DeviceClient getDevice() {
        return device;
    }

    /**
     * The state code, one of the DeviceState constants.
     */
    public int getState() {
        return state.intValue();
    }

    @Override
    public String toString() {
        return "DeviceStateEvent{" + device.getDeviceGuid() + " " + state + "}";
    }
}
