/*
 * Immutable description of one device, made of its packed type code, guid, name and
 * lassoAssignmentStatus, read from and written to JSON under the same four keys.
 */
package com.belvomex.capture.types;

import json.JsonConvertible;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public final class Device implements JsonConvertible {
  public final int type;
  public final String guid;
  public final String name;
  public final int lassoAssignmentStatus;

  /**
   * A shared instance with type 0, an empty guid and name, and status 0.
   */
  public static final Device NONE = new Device(0, "", "", 0);

  public Device(int type, String guid, String name, int lassoStatus) {
    this.type = type;
    this.guid = guid;
    this.name = name;
    this.lassoAssignmentStatus = lassoStatus;
  }

  /**
   * type, guid and name are required, and getInt or getString throws JSONException when one is
   * missing; lassoAssignmentStatus defaults to 0 when its key is absent.
   */
  public static Device valueOf(JSONObject object) throws JSONException {
    int lassoStatus = 0;
    if (object.has("lassoAssignmentStatus")) {
      lassoStatus = object.getInt("lassoAssignmentStatus");
    }
    return new Device(object.getInt("type"), object.getString("guid"), object.getString("name"), lassoStatus);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Device device = (Device) o;

    if (type != device.type) {
      return false;
    }
    // guid and name must be non-null, since equals and hashCode call methods on them directly.
    if (!guid.equals(device.guid)) {
      return false;
    }
    if (lassoAssignmentStatus != device.lassoAssignmentStatus) {
      return false;
    }
    return name.equals(device.name);
  }

  public String getGuid() {
    return guid;
  }

  public int getLassoAssignmentStatus(){
    return lassoAssignmentStatus;
  }

  public String getName() {
    return name;
  }

  public int getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // Leaves out lassoAssignmentStatus, which still keeps equal devices hashing alike, while
    // devices that differ only in that status share a hash.
    int result = type;
    result = 31 * result + guid.hashCode();
    result = 31 * result + name.hashCode();
    return result;
  }

  @SneakyThrows
  @Override public JSONObject toJsonObject() {
    JSONObject obj = new JSONObject();
    obj.put("name", name);
    obj.put("guid", guid);
    obj.put("type", type);
    obj.put("lassoAssignmentStatus", lassoAssignmentStatus);
    return obj;
  }

}
