package com.belvomex.capture.socketcam.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.client.ConnectionState;

import java.util.HashMap;

/**
 * Receives the reverse client's connection changes and errors, and keeps the data source
 * states of its devices.
 */
public interface ReverseClientListener {
    void onConnectionStateChange(ConnectionState state);

    void onError(CaptureError error);

    HashMap<String, Integer> getDataSourceStates(String name);

    HashMap<String, Integer> getDataSourceStates(int deviceHandle);

    int getDataSourceStatus(int sourceHandle, int deviceHandle);

    boolean setDataSourceStatus(int sourceHandle, int status, int deviceHandle);
}
