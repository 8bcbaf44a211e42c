/*
 * Carries one fixed flag telling whether a device discovery finished, read back through
 * isCompleted.
 */
package com.belvomex.capture.client;

/**
 * A discovery ended.
 */
public final class DeviceDiscoveryCompleteEvent {
    private final boolean completed;

    public DeviceDiscoveryCompleteEvent(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }
}
