package com.belvomex.capture.client;

/**
 * Receives each change of a client's connection to the Capture service.
 */
public interface ConnectionCallback {
    void onConnectionStateChanged(ConnectionState state);
}
