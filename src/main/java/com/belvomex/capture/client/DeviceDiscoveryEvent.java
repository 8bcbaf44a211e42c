package com.belvomex.capture.client;

/**
 * A device was found by a discovery.
 */
public final class DeviceDiscoveryEvent {
    private final DeviceClient device;

    public DeviceDiscoveryEvent(DeviceClient device) {
        this.device = device;
    }

    public DeviceClient getDevice() {
        return device;
    }
}
