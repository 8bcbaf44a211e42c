/*
 * Tracks capture device clients in three collections: every added client, open clients by handle,
 * and handles by device GUID so a departing device can be found. markAsOpen records the client's
 * current handle, so it must be called after the handle is set. Lookups that miss return
 * DeviceClient.NONE rather than null. Removal calls gone() on each client, which reports GONE to
 * its state listener.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.types.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

final class DeviceClientList {

    private static final Logger log = Logger
            .getLogger(DeviceClientList.class.getName());

    private DeviceClient bleDeviceManager;
    private final List<DeviceClient> devices = new ArrayList<DeviceClient>();
    private final Map<Integer, DeviceClient> openDevices = new HashMap<Integer, DeviceClient>();
    private final Map<String, Integer> handles = new HashMap<String, Integer>();

    public DeviceClientList() {
    }

    public void add(DeviceClient c) {
        devices.add(c);
    }

    public void addDeviceManager(DeviceClient bleDeviceManager) {
        this.bleDeviceManager = bleDeviceManager;
    }

    public DeviceClient get(int handle) {
        if (openDevices.containsKey(handle)) {
            return openDevices.get(handle);
        } else {
            return DeviceClient.NONE;
        }
    }

    public Collection<DeviceClient> getAllOpen() {
        // Returns a live view of the map's values, so it reflects later opens and removals.
        return openDevices.values();
    }

    public void markAsOpen(DeviceClient c) {
        openDevices.put(c.getHandle(), c);
        handles.put(c.getDeviceGuid(), c.getHandle());
    }

    /**
     * Finds only clients that went through markAsOpen; a client that was only added with add stays
     * in the list, and NONE is returned.
     */
    public DeviceClient remove(Device device) {
        Integer handle = handles.remove(device.guid);
        if (handle != null) {
            DeviceClient c = openDevices.remove(handle);
            devices.remove(c);
            c.gone();
            return c;
        } else {
            return DeviceClient.NONE;
        }
    }

    public void removeAll() {
        log.fine("removeAll : devices = " + devices);
        // The list is copied and every collection is cleared before any gone() call, so listeners
        // notified in the loop already see empty collections; null entries are skipped.
        ArrayList<DeviceClient> currentDevices = new ArrayList<DeviceClient>(devices);
        handles.clear();
        openDevices.clear();
        devices.clear();
        for (DeviceClient device : currentDevices) {
            if (device != null) {
                device.gone();
            }
        }
    }

}
