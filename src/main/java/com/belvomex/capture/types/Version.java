/*
 * Holds a four-part version number as an immutable value. It converts to and from a JSON object
 * with the keys major, middle, minor and build, and gives value equality with a matching hash.
 */
package com.belvomex.capture.types;

import json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A version value of a property: major, middle and minor numbers plus a build number.
 */
public final class Version implements JsonConvertible {
    public final int major;
    public final int middle;
    public final int minor;
    public final int build;

    public Version(int major, int middle, int minor, int build) {
        this.major = major;
        this.middle = middle;
        this.minor = minor;
        this.build = build;
    }

    public static Version valueOf(JSONObject object) throws JSONException {
        return new Version(object.optInt("major"), object.optInt("middle"),
                object.optInt("minor"), object.optInt("build"));
    }

    @Override
    public JSONObject toJsonObject() {
        try {
            return new JSONObject().put("major", major).put("middle", middle)
                    .put("minor", minor).put("build", build);
        } catch (JSONException e) {
            // put with these fixed keys and int values is not expected to fail, so any
            // JSONException is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Version)) return false;
        Version v = (Version) o;
        return major == v.major && middle == v.middle && minor == v.minor && build == v.build;
    }

    @Override
    public int hashCode() {
        return ((major * 31 + middle) * 31 + minor) * 31 + build;
    }

    @Override
    public String toString() {
        return major + "." + middle + "." + minor + "." + build;
    }
}
