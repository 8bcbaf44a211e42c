/*
 * Bundles a handle, app id, property and optional error into one immutable value assembled by
 * Builder, and serializes it to JSON, nesting the property and the error through their own
 * toJsonObject.
 */
package com.belvomex.capture.troy;

import json.JsonConvertible;

import com.belvomex.capture.Property;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class PropertyRequest implements JsonConvertible {
  public final String mAppId;
  public final Property mProperty;
  public final PropertyError mError;
  public final int mHandle;

  public static class Builder {
    private String mAppId;
    private Property mProperty;
    private PropertyError mError;
    private int mHandle;

    public Builder setAppId(String appId) {
      mAppId = appId;
      return this;
    }

    public Builder setProperty(Property property) {
      mProperty = property;
      return this;
    }

    public Builder setError(PropertyError error) {
      mError = error;
      return this;
    }

    public Builder setHandle(int handle) {
      mHandle = handle;
      return this;
    }

    /**
     * Fields never set stay at handle 0 and null references; build does no checks.
     */
    public PropertyRequest build() {
      return new PropertyRequest(mHandle, mAppId, mProperty, mError);
    }
  }

  private PropertyRequest(int handle, String appId, Property property, PropertyError error) {
    mAppId = appId;
    mProperty = property;
    mError = error;
    mHandle = handle;
  }

  /**
   * SneakyThrows lets a JSONException from put escape unchecked; mProperty must be non-null here
   * because it is dereferenced, while a null mError just leaves out the "error" key.
   */
  @SneakyThrows
  @Override public JSONObject toJsonObject() {
    JSONObject obj = new JSONObject();
    obj.put("handle", mHandle);
    obj.put("appId", mAppId);
    obj.put("property", mProperty.toJsonObject());
    if (mError != null) {
      obj.put("error", mError.toJsonObject());
    }
    return obj;
  }
}
