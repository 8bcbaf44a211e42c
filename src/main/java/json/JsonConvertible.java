package json;

import org.json.JSONObject;

/**
 * A value of the Capture protocol that renders itself as a JSON object.
 */
public interface JsonConvertible {
    JSONObject toJsonObject();
}
