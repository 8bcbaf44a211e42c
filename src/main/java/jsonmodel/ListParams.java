package jsonmodel;

import org.json.JSONArray;

/**
 * The positional (array) form of JSON-RPC request params.
 */
public final class ListParams {
    public final JSONArray wrapped;

    public ListParams(JSONArray wrapped) {
        this.wrapped = wrapped;
    }
}
