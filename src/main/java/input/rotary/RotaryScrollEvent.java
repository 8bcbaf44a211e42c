/*
 * Immutable value holding one rotary input reading: vertical and horizontal scroll in pixels, the
 * event's uptime timestamp and the id of the source device. Equality, hashing and the text form
 * are all built from these same four fields.
 */
package input.rotary;

import androidx.compose.animation.G_2;

import app.helpers.ValueHelpers;

/**
 * Event for whenever input from a rotary device is received
 */
public final class RotaryScrollEvent {
    public final float verticalScrollPixels;

    public final float horizontalScrollPixels;

    public final long uptimeMillis;

    public final int deviceId;

    /**
     * Note the argument order: deviceId comes before uptimeMillis, unlike the field order, so
     * callers must pass the int id third and the long time fourth.
     */
    public RotaryScrollEvent(float verticalScrollPixels, float horizontalScrollPixels, int deviceId, long uptimeMillis) {
        this.verticalScrollPixels = verticalScrollPixels;
        this.horizontalScrollPixels = horizontalScrollPixels;
        this.uptimeMillis = uptimeMillis;
        this.deviceId = deviceId;
    }

    public final boolean equals(Object obj) {
        // The instanceof test also rejects null, and since the class is final only another
        // RotaryScrollEvent can pass it.
        if (!(obj instanceof RotaryScrollEvent)) {
            return false;
        }
        RotaryScrollEvent rotaryScrollEvent = (RotaryScrollEvent) obj;
        return verticalScrollPixels == rotaryScrollEvent.verticalScrollPixels && horizontalScrollPixels == rotaryScrollEvent.horizontalScrollPixels && uptimeMillis == rotaryScrollEvent.uptimeMillis && deviceId == rotaryScrollEvent.deviceId;
    }

    public final int hashCode() {
        // Combines the same four fields that equals compares, using 31 as the multiplier between
        // steps.
        return Integer.hashCode(deviceId) + G_2.e(G_2.b(Float.hashCode(verticalScrollPixels) * 31, horizontalScrollPixels, 31), 31, uptimeMillis);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RotaryScrollEvent(verticalScrollPixels=");
        sb.append(verticalScrollPixels);
        sb.append(",horizontalScrollPixels=");
        sb.append(horizontalScrollPixels);
        sb.append(",uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append(",deviceId=");
        // The id and the closing parenthesis are added by ValueHelpers.appendIntChar, whose
        // returned string becomes the result.
        return ValueHelpers.appendIntChar(sb, deviceId, ')');
    }
}
