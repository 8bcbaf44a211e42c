/*
 * Immutable holder for one of the four connection-state codes that DeviceClient computes, with a
 * readable name for logging.
 */
package com.belvomex.capture.client;

public final class DeviceState {

    public final static int GONE = 0;
    public final static int AVAILABLE = 2;
    public final static int OPEN = 4;
    public final static int READY = 8;

    private final int state;

    public DeviceState(int state) {
        this.state = state;
    }

    public int intValue() {
        return state;
    }

    @Override
    public String toString() {
        String string;
        // A code outside the four constants still constructs, and it prints as the default name.
        switch (state) {
            case GONE:
                string = "GONE";
                break;
            case AVAILABLE:
                string = "AVAILABLE";
                break;
            case OPEN:
                string = "OPEN";
                break;
            case READY:
                string = "READY";
                break;
            default:
                string = "UNKOWN";
                break;
        }
        return string;
    }
}
