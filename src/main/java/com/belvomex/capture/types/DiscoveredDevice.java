package com.belvomex.capture.types;

import org.json.JSONObject;

/**
 * A device reported by a discovery: its name and identifiers as the service sends them.
 */
public final class DiscoveredDevice {
    public final String name;
    public final String identifierUuid;
    public final String serviceUuid;

    public DiscoveredDevice(String name, String identifierUuid, String serviceUuid) {
        this.name = name;
        this.identifierUuid = identifierUuid;
        this.serviceUuid = serviceUuid;
    }

    public static DiscoveredDevice valueOf(JSONObject object) {
        return new DiscoveredDevice(object.optString("name"), object.optString("identifierUuid"),
                object.optString("serviceUuid"));
    }
}
