/*
 * Lets an engine hand its results to the Capture side. It covers successful and failed property
 * get and set answers keyed by device handle, decoded scan data with its symbology id, canceled
 * scans, and reads and writes of each device's data source states, looked up by handle or by
 * device GUID.
 */
package com.belvomex.capture.socketcam.engine;

import com.belvomex.capture.Property;
import com.belvomex.capture.troy.PropertyError;

import java.util.HashMap;

/**
 * Receives an engine's answers and scans, to pass them on to the Capture service.
 */
public interface CaptureEngineListener {
    void onGetPropertyResponse(int handle, Property property);

    void onSetPropertyResponse(int handle, Property property);

    void onGetPropertyFailedResponse(int handle, Property property, PropertyError reason);

    void onSetPropertyFailedResponse(int handle, Property property, PropertyError reason);

    void sendData(int handle, byte[] data, int symbology);

    void sendDataCanceled(int handle);

    boolean setDataSourceStatus(int deviceHandle, int dataSourceId, int state);

    HashMap<String, Integer> getDataSourceStates(int handle);

    HashMap<String, Integer> getDataSourceStates(String deviceGuid);
}
