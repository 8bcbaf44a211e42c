/*
 * Holds an error code and message, built either through Builder or from a JSON object with "code"
 * and "message" keys, and written back to JSON under the same two keys.
 */
package com.belvomex.capture.troy;

import json.JsonConvertible;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyError implements JsonConvertible {
  public final int mErrorCode;
  public final String mErrorMessage;
  public static final int PROPERTY_NOT_SUPPORTED = -15;

  public static class Builder {
    private int mErrorCode;
    private String mErrorMessage;

    public Builder setErrorCode(int code) {
      mErrorCode = code;
      return this;
    }

    public Builder setErrorMessage(String message) {
      mErrorMessage = message;
      return this;
    }

    /**
     * Unset fields keep their defaults, so a build with no setters gives code 0 and a null
     * message.
     */
    public PropertyError build() {
      return new PropertyError(mErrorCode, mErrorMessage);
    }
  }

  /**
   * Both keys are required: getInt and getString throw JSONException when either one is missing.
   */
  public static PropertyError valueOf(JSONObject object) throws JSONException {
    int code = object.getInt("code");
    String message = object.getString("message");
    return new PropertyError(code, message);
  }

  private PropertyError(int errorCode, String errorMessage) {
    mErrorCode = errorCode;
    mErrorMessage = errorMessage;
  }

  @SneakyThrows
  @Override public JSONObject toJsonObject() {
    JSONObject obj = new JSONObject();
    obj.put("code", mErrorCode);
    obj.put("message", mErrorMessage);
    return obj;
  }
}
