/*
 * Pairs a decoded payload with the device client that produced it, both fixed at construction, so
 * a subscriber taking it from the bus knows its source.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.types.DecodedData;

/**
 * Data decoded by a device.
 */
public final class DataEvent {
    private final DeviceClient device;
    private final DecodedData data;

    public DataEvent(DeviceClient device, DecodedData data) {
        this.device = device;
        this.data = data;
    }

    public DeviceClient getDevice() {
        return device;
    }

    public DecodedData getData() {
        return data;
    }
}
