package features;

import json.JsonConvertible;

import org.json.JSONObject;

/**
 * A JSON object carried as it is, for JSON-RPC params, results and error data.
 */
public final class FeaturesSyncer implements JsonConvertible {
    private final JSONObject object;
    private final int kind;

    public FeaturesSyncer(JSONObject object, int kind) {
        this.object = object;
        this.kind = kind;
    }

    @Override
    public JSONObject toJsonObject() {
        return object;
    }
}
