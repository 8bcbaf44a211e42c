/*
 * Builds JSON-RPC request strings through the formatter, sends them over the transport, and turns
 * transport replies into RpcResponse objects for caller callbacks or listener events. connect
 * sends an "openclient" request, and a reply carrying a result subscribes this object to the
 * transport and stores the returned handle in both handle fields. isConnected, getProperty,
 * setProperty and openDevice use clientHandle, while disconnect and the polling request use
 * handle. Closing resets only clientHandle, unsubscribes and reports onDisconnected. One counter
 * supplies the request id for every outgoing request.
 */
package com.belvomex.capture.rpc;

import json.JsonConvertible;

import sync.FeaturesSyncer;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Event;
import com.belvomex.capture.Notification;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcFormatter;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.jrpc.RpcResponse;
import com.belvomex.capture.troy.PropertyError;

import java.util.logging.Logger;

import javax.annotation.Nonnull;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRpcClient
    implements RpcClient, RpcTransport.Listener, RpcPollingRequestGenerator {
  private static final Logger log = Logger.getLogger(BaseRpcClient.class.getName());

  private final RpcFormatter formatter;
  private final RpcTransport transport;
  private final RpcClient.Listener listener;
  /**
   * Zero means not connected; set from the openclient reply and reset to 0 by onTransportClosed.
   */
  private int clientHandle;
  /**
   * Copy of the openclient handle used by the close and polling requests; onTransportClosed does
   * not clear it, so it keeps the last value.
   */
  private int handle;
  /**
   * Last id handed out; always even and between 2 and 998 once getNextRequestId has run.
   */
  private int requestCounter;
  /**
   * Id of the pending openclient request; the reply handler in connect ignores any response whose
   * id differs.
   */
  private int REQID_OPEN;
  private int REQID_CLOSE;
  private int REQID_WAIT;

  @Override
  public void getDeviceProperty(
      int deviceHandle, Property property, PropertyError capabilities, RpcRequest.Callback callback) {
  }

  @Override
  public void setDeviceProperty(
      int deviceHandle, Property property, PropertyError capabilities, RpcRequest.Callback callback) {
  }

  /**
   * Sends "getproperty" with params {"handle": deviceHandle, "property": property JSON}, and the
   * parsed reply or a synthesized error reaches the callback through wrap.
   */
  @Override
  public void getDeviceProperty(
      int deviceHandle, Property property, RpcRequest.Callback callback) {
    log.fine("getDeviceProperty() called with: handle = [" + deviceHandle + "], property = ["
        + property + "], callback = [" + callback + "]");
    int requestId = getNextRequestId();
    String request =
        createPropertyRequest("getproperty", requestId, deviceHandle, property);
    transport.send(request, wrap(callback));
  }

  /**
   * Same request shape as getDeviceProperty, differing only in the method name "setproperty".
   */
  @Override
  public void setDeviceProperty(int deviceHandle, Property property, RpcRequest.Callback callback) {

    log.fine("setDeviceProperty() called with: handle = [" + deviceHandle + "], property = ["
        + property + "], callback = [" + callback + "]");
    int requestId = getNextRequestId();
    String request =
        createPropertyRequest("setproperty", requestId, deviceHandle, property);
    transport.send(request, wrap(callback));
  }

  public BaseRpcClient(
      RpcTransport transport, RpcFormatter formatter, RpcClient.Listener listener) {
    this.listener = listener;
    this.transport = transport;
    this.formatter = formatter;
    // Starting at 2 makes the first id returned by getNextRequestId 4, because the counter is
    // advanced before use.
    requestCounter = 2;
  }

  /**
   * Shared by connect's failure paths and transportConnectionFailure, so every connection failure
   * reaches the listener the same way.
   */
  private void connectionFailure(RpcError error) {
    listener.onConnectionFailure(error);
  }

  private String createPropertyRequest(String method, int requestId,
                                       int deviceHandle, Property property) {
    JSONObject params = new JSONObject();
    try {
      params.put("handle", deviceHandle);
      JSONObject propertyJson = property.toJsonObject();

      params.put("property", propertyJson);
    } catch (JSONException ignored) {
    }
    String request = formatter.renderRpcRequest(new RpcRequest.Builder()
        .setId(requestId)
        .setMethod(method)
        .setParams(new FeaturesSyncer(params, 10))
        .build());
    return request;
  }

  /**
   * Sends the app key's JSON fields plus "sdkversion"; unlike the request builders, a
   * JSONException here is rethrown unchecked.
   */
  private JsonConvertible getConnectionParams(AppKey appKey, String sdkVersion) {
    try {
      JSONObject params = appKey.toJsonObject();
      log.fine("getConnectionParams : sdkversion " + sdkVersion);
      params.put("sdkversion", sdkVersion);

      return new FeaturesSyncer(params, 10);
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  private int getNextRequestId() {
    final int REQID_MAX = 999;
    // Ids advance by 2 and wrap: from 998 the counter becomes 1000, exceeds 999 and resets, so the
    // next id is 2.
    requestCounter += 2;
    if (requestCounter > REQID_MAX) {
      requestCounter = 2;
    }
    return requestCounter;
  }

  /**
   * Clears clientHandle before unsubscribing, so isConnected is already false when the listener
   * hears onDisconnected.
   */
  private void onTransportClosed() {
    log.fine("onTransportClosed() called");
    clientHandle = 0;
    transport.unsubscribe();
    listener.onDisconnected();
  }

  /**
   * Adapts the transport's two outcomes to the single onResponse callback, so callers handle
   * failure as an error response.
   */
  private RpcTransport.Callback wrap(final RpcRequest.Callback callback) {
    return new RpcTransport.Callback() {
      @Override
      public void onError() {
        // A send failure becomes a response holding RpcError(-32500), the same code connect and
        // transportConnectionFailure report.
        RpcResponse response = new RpcResponse.Builder()
            .setError(new RpcError(-32500))
            .build();
        callback.onResponse(response);
      }

      @Override
      public void onResponse(String responseBody) {
        RpcResponse response = formatter.parseRpcResponse(responseBody);
        log.finer(response.toJsonString());
        callback.onResponse(response);
      }
    };
  }

  @Override
  public void closeDevice(int deviceHandle, RpcRequest.Callback callback) {
    log.fine("closeDevice() called with: handle = [" + deviceHandle + "], callback = ["
        + callback + "]");
    int requestId = getNextRequestId();
    JSONObject params = new JSONObject();
    try {
      params.put("handle", deviceHandle);
    } catch (JSONException ignored) {
    }
    String request = formatter.renderRpcRequest(new RpcRequest.Builder()
        .setId(requestId)
        .setMethod("close")
        .setParams(new FeaturesSyncer(params, 10))
        .build());
    transport.send(request, wrap(callback));
  }

  @Override
  public void connect(final AppKey appKey, String sdkVersion) {
    log.fine("connect() called with: appKey = [" + appKey + "]");
    // An incomplete key stops here with IllegalArgumentException, before any request id is taken
    // or anything is sent.
    if (appKey.isIncomplete()) {
      log.severe("\ud83d\ude2f\n"
          + "****************************************************************************\n"
          + "******************       __  ____             __    __    ******************\n"
          + "******************      / / / / /_     ____  / /_  / /    ******************\n"
          + "******************     / / / / __ \\   / __ \\/ __ \\/ /     ******************\n"
          + "******************    / /_/ / / / /  / /_/ / / / /_/      ******************\n"
          + "******************    \\____/_/ /_/   \\____/_/ /_(_)       ******************\n"
          + "****************************************************************************\n"
          + "*                                                                          *\n"
          + "* Action required!                                                         *\n"
          + "*                                                                          *\n"
          + "* The Capture client needs a valid appkey to connect to the service.       *\n"
          + "* Please visit https://www.myvendor.example/appkey to generate an appkey   *\n"
          + "* for your app.                                                            *\n"
          + "*                                                                          *\n"
          + "*                              End of message                              *\n"
          + "****************************************************************************");
      throw new IllegalArgumentException("Missing appkey");
    }

    // Stored in a field so the anonymous reply handler can match the reply to this request.
    REQID_OPEN = getNextRequestId();
    String request = formatter.renderRpcRequest(
        new RpcRequest.Builder()
            .setMethod("openclient")
            .setId(REQID_OPEN)
            .setParams(getConnectionParams(appKey, sdkVersion))
            .build());
    transport.send(request, new RpcTransport.Callback() {
      @Override
      public void onError() {
        connectionFailure(new RpcError(-32500));
      }

      @Override
      public void onResponse(@Nonnull String responseBody) {
        try {
          RpcResponse response = formatter.parseRpcResponse(responseBody);
          // Replies that fail to parse or carry another id are dropped without notifying anyone.
          if ((response != null) && (REQID_OPEN == (Integer) response.getId())) {
            log.fine(String.format("Received REQID_OPEN = %d response", REQID_OPEN));
            if (response.getResult() != null) {
              JSONObject result = response.getResult();
              // optInt yields 0 when "handle" is absent; the transport is still subscribed, but
              // clientHandle stays 0 and onConnected is not called.
              handle = result.optInt("handle");
              transport.subscribe(BaseRpcClient.this, BaseRpcClient.this);
              clientHandle = handle;
              if (clientHandle != 0) {
                listener.onConnected(clientHandle);
              }
            } else {
              RpcError error = response.getError();
              log.severe(
                  "Unable to open Capture client. Caused by error "
                  + error.getCode() + ": " + error.getMessage());
              // Code -93 throws IllegalArgumentException out of the reply handler after printing
              // the app key; every other error code goes to onConnectionFailure instead.
              if (error.getCode() == -93) {
                log.severe(
                    "\ud83d\ude2f\n"
                        + "::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::\n"
                        + ":::::::::::::::::::::::::::::::              :::::::::::::::::::::::::::::::\n"
                        + ":::::::::::::::::::::::::::::::  Attention!  :::::::::::::::::::::::::::::::\n"
                        + "::::::::::::::::::::::::::::::: ^^^^^^^^^^^^ :::::::::::::::::::::::::::::::\n"
                        + "::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::\n");
                log.severe(
                    "Please make sure the following matches your appkey"
                        + " from the developer portal:");
                log.severe("" + appKey.toJsonObject().toString(2));
                // An appId without ':' gets an extra hint that it should look like
                // "<platform>:<applicationId>".
                if (!appKey.getAppId().contains(":")) {
                  log.severe(
                      "Is your appId missing its platform prefix? The value should match the\n"
                          + "pattern \"<platform>:<applicationId>\""
                  );
                }

                throw new IllegalArgumentException(error.getMessage());
              } else {
                connectionFailure(error);
              }
            }
          }
        } catch (JSONException e) {
          throw sneakyThrow(e);
        }
      }
    });
  }

  @Override
  public void disconnect() {
    try {
      log.fine("disconnect() called");
      // When not connected no request is sent, yet onTransportClosed still runs, so the listener
      // receives onDisconnected either way.
      if (isConnected()) {
        REQID_CLOSE = getNextRequestId();

        String request = formatter.renderRpcRequest(
            new RpcRequest.Builder()
                .setMethod("close")
                .setId(REQID_CLOSE)
                .setParams(new FeaturesSyncer(new JSONObject(
                    "{\"handle\":" + handle + "}"), 10))
                .build());

        // The close reply is not inspected: success, error reply and send failure all end the
        // session locally.
        transport.send(request, new RpcTransport.Callback() {
          @Override
          public void onError() {
            onTransportClosed();
          }

          @Override
          public void onResponse(@Nonnull String responseBody) {
            onTransportClosed();
          }
        });
      } else {
        onTransportClosed();
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public String getPollingRequest() {
    try {
      REQID_WAIT = getNextRequestId();
      return formatter.renderRpcRequest(new RpcRequest.Builder()
          .setId(REQID_WAIT)
          .setMethod("waitforcaptureevent")
          .setParams(
              new FeaturesSyncer(
                  new JSONObject("{\"handle\":" + handle + "}"),
                  10))
          .build());
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  @Override
  public void getProperty(Property property, RpcRequest.Callback callback) {
    log.fine(
        "getProperty() called with: property = [" + property + "], callback = [" + callback + "]");
    // Targets clientHandle, so before connect succeeds or after disconnect the request goes out
    // with handle 0.
    getDeviceProperty(clientHandle, property, callback);
  }

  @Override
  public boolean isConnected() {
    return clientHandle != 0;
  }

  @Override
  public void openDevice(String deviceGuid, RpcRequest.Callback callback) {
    log.fine(
        "openDevice() called with: guid = [" + deviceGuid + "], callback = [" + callback + "]");
    int requestId = getNextRequestId();
    JSONObject parameters = new JSONObject();
    try {
      // The device is opened under the client session's handle, with the GUID passed as given.
      parameters.put("handle", clientHandle);
      parameters.put("guid", deviceGuid);
    } catch (JSONException ignored) {
    }
    String request = formatter.renderRpcRequest(new RpcRequest.Builder()
        .setId(requestId)
        .setMethod("opendevice")
        .setParams(new FeaturesSyncer(parameters, 10))
        .build());

    transport.send(request, wrap(callback));
  }

  @Override
  public void setProperty(Property property, RpcRequest.Callback callback) {
    log.fine(
        "setProperty() called with: property = [" + property + "], callback = [" + callback + "]");
    setDeviceProperty(clientHandle, property, callback);
  }

  @Override
  public void transportConnectionFailure() {
    log.fine("transportConnectionFailure() called");
    // Reported with the same -32500 code used for a failed send, so the listener cannot tell the
    // two apart.
    connectionFailure(new RpcError(-32500));
  }

  @Override
  public void transportReceivedNotification(String notificationBody) {
    try {
      log.finest("transportReceivedNotification() called with: notificationBody = ["
          + notificationBody + "]");
      // Notifications arrive as JSON-RPC responses; one with neither error nor result is ignored.
      RpcResponse response = formatter.parseRpcResponse(notificationBody);
      if (response != null) {
        RpcError error = response.getError();
        JSONObject result = response.getResult();
        // An error is checked before the result, so a response carrying both is treated as an
        // error.
        if (error != null) {
          // Errors with code 1 are dropped silently; every other code is logged and passed to
          // onError.
          if (error.getCode() != 1) {
            log.severe("ERR: " + error);
            listener.onError(error);
          }
        } else if (result != null) {
          log.fine("Notification received from transport");
          // The result must hold an int "handle" and an object "event"; if either is missing,
          // getInt or getJSONObject throws JSONException, which is rethrown unchecked.
          Notification notification = Notification.create(
              result.getInt("handle"),
              Event.valueOf(result.getJSONObject("event"))
          );
          listener.onNotification(notification);
        }
      }
    } catch (JSONException e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Because of type erasure the cast is unchecked, and T is inferred as RuntimeException at call
    // sites, so the checked exception escapes without a throws clause; the return type lets
    // callers write "throw sneakyThrow(e)" to end the branch.
    throw (T) thrown;
  }
}
