/*
 * Turns a JSON-RPC reply into a PropertyCallback completion. A reply error becomes a CaptureError
 * built from it. A successful result has its property object parsed with Property.valueOf. A
 * result that cannot be read as JSON becomes CaptureError 123 carrying the exception message.
 */
package com.belvomex.capture.client;

import com.belvomex.capture.CaptureError;
import com.belvomex.capture.Property;
import com.belvomex.capture.client.callbacks.PropertyCallback;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PropertyCallbackAdapter implements RpcRequest.Callback {
    private static final Logger logger = Logger.getLogger(PropertyCallbackAdapter.class.getName());
    private final PropertyCallback callback;

    public PropertyCallbackAdapter(PropertyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(RpcResponse response) {
        if (response.getError() == null) {
            JSONObject result = response.getResult();
            try {
                logger.fine("PropertyCallbackAdapter onResponse " + response.getError());
                JSONObject property = result.getJSONObject("property");
                callback.onComplete(null, Property.valueOf(property));
            } catch (JSONException e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw, false);
                e.printStackTrace(pw);
                pw.flush();
                Throwable throwable = e;
                String msg = "";
                // Walks the cause chain: if any cause is an UnknownHostException the logged
                // message stays empty, otherwise the full stack trace is logged at severe level.
                while (true) {
                    if (throwable == null) {
                        msg = sw.toString();
                        break;
                    } else if (throwable instanceof UnknownHostException) {
                        break;
                    }
                    throwable = throwable.getCause();
                }
                logger.severe(msg);
                callback.onComplete(
                        new CaptureError(
                                123,
                                e.getMessage()
                        ),
                        null
                );
            }
        } else {
            // Property is null on every error path.
            callback.onComplete(new CaptureError(response.getError()), null);
        }
    }
}
