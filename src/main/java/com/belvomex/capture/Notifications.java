/*
 * Six flags, each a distinct single bit, so they can be OR-ed together and tested with AND:
 * TRIGGER_BUTTON_PRESS | POWER_STATE is 0x11.
 */
package com.belvomex.capture;

public final class Notifications {
    public final static int TRIGGER_BUTTON_PRESS = 0x1;
    public final static int TRIGGER_BUTTON_RELEASE = 0x2;
    public final static int POWER_BUTTON_PRESS = 0x4;
    public final static int POWER_BUTTON_RELEASE = 0x8;
    public final static int POWER_STATE = 0x10;
    public final static int BATTERY_LEVEL = 0x20;

    private Notifications() {
        throw new UnsupportedOperationException("Notifications is a constants class. Do not instantiate.");
    }
}
