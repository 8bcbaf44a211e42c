package com.belvomex.capture;

import json.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application key the Capture service checks when a client opens: the signed key, the
 * application id ("<platform>:<applicationId>") and the developer id.
 */
public final class AppKey implements JsonConvertible {
    public static final AppKey EMPTY = new AppKey("", "", "");

    private final String appKey;
    private final String appId;
    private final String developerId;

    public AppKey(String appKey, String appId, String developerId) {
        this.appKey = appKey;
        this.appId = appId;
        this.developerId = developerId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeveloperId() {
        return developerId;
    }

    /**
     * True when any of the three parts is missing.
     */
    public boolean isIncomplete() {
        return appKey == null || appKey.isEmpty()
                || appId == null || appId.isEmpty()
                || developerId == null || developerId.isEmpty();
    }

    @Override
    public JSONObject toJsonObject() {
        try {
            return new JSONObject()
                    .put("appkey", appKey)
                    .put("appid", appId)
                    .put("developerid", developerId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
