/*
 * Pairs an integer handle with an Event as an immutable value and serialises it as a JSON object
 * with a "handle" number and an "event" object built by Event.toJsonObject. Equality and hashing
 * combine the handle with the event's own equals and hashCode.
 */
package com.belvomex.capture;

import json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public final class Notification implements JsonConvertible {
    public final int handle;
    public final Event event;

    public static Notification create(int handle, Event event) {
        return new Notification(handle, event);
    }

    private Notification(int handle, Event event) {
        this.handle = handle;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Notification that = (Notification) o;
        if (handle != that.handle) return false;
        // event is dereferenced here and in hashCode and toJsonObject, so those calls need a
        // non-null event.
        return event.equals(that.event);
    }

    @Override
    public int hashCode() {
        int result = handle;
        // Handle 2 with an event hash of 10 gives 31*2+10 = 72; the int arithmetic wraps silently
        // on overflow.
        result = 31 * result + event.hashCode();
        return result;
    }

    @Override
    public JSONObject toJsonObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("handle", handle);
            jsonObject.put("event", event.toJsonObject());
            return jsonObject;
        } catch (JSONException exception) {
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
