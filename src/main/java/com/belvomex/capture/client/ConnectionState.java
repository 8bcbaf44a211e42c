/*
 * Holds a client's connection as one of five int codes plus an optional error; each transitionTo
 * returns a new object and leaves this one unchanged.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.CaptureError;

import javax.annotation.Nullable;

/**
 * Immutable connection state of a client, with the error that caused it, if any.
 */
public final class ConnectionState {
    /**
     * Only 3 and 4 count as connected and only 0 as disconnected, so codes 1 and 2 are neither.
     */
    public static final int DISCONNECTED = 0;
    public static final int DISCONNECTING = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    public static final int READY = 4;

    private final int state;
    private final @Nullable CaptureError error;

    public ConnectionState() {
        this(DISCONNECTED, null);
    }

    private ConnectionState(int state, @Nullable CaptureError error) {
        this.state = state;
        this.error = error;
    }

    /**
     * The one-argument form clears any error the current state carried.
     */
    public ConnectionState transitionTo(int newState) {
        return new ConnectionState(newState, null);
    }

    public ConnectionState transitionTo(int newState, @Nullable CaptureError error) {
        return new ConnectionState(newState, error);
    }

    public int intValue() {
        return state;
    }

    public @Nullable CaptureError getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }

    public boolean isConnected() {
        return state == CONNECTED || state == READY;
    }

    public boolean isDisconnected() {
        return state == DISCONNECTED;
    }

    @Override
    public String toString() {
        // For example, READY without an error prints ConnectionState{4}; with an error, its text
        // follows a comma.
        return "ConnectionState{" + state + (error != null ? ", " + error : "") + "}";
    }
}
