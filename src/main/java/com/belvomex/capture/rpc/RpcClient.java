package com.belvomex.capture.rpc;

import com.belvomex.capture.AppKey;
import com.belvomex.capture.Notification;
import com.belvomex.capture.Property;
import com.belvomex.capture.jrpc.RpcError;
import com.belvomex.capture.jrpc.RpcRequest;
import com.belvomex.capture.troy.PropertyError;

import java.util.EventListener;

import org.json.JSONException;

/**
 * Client side of the JSON-RPC session with the Capture service. Connection results and service
 * events are delivered through Listener rather than returned.
 */
public interface RpcClient {
  /**
   * The outcome is reported via Listener.onConnected or Listener.onConnectionFailure.
   */
  void connect(AppKey appKey, String sdkVersion);

  /**
   * Completion is reported via Listener.onDisconnected.
   */
  void disconnect();

  void getProperty(Property property, RpcRequest.Callback callback);

  void setProperty(Property property, RpcRequest.Callback callback);

  boolean isConnected();

  /**
   * Attempts to open the device with the given GUID.
   *
   * @param callback Called after the transport responds to the open device request.
   */
  void openDevice(String deviceGuid, RpcRequest.Callback callback);

  /**
   * Attempts to close an open device, identified by its handle.
   *
   * @param callback Called after the transport responds to the close device request.
   */
  void closeDevice(int handle, RpcRequest.Callback callback);

  /**
   * Perform property request on an specific device.
   */
  void getDeviceProperty(
      int deviceHandle, Property property, RpcRequest.Callback callback);

  void getDeviceProperty(
      int deviceHandle, Property property, PropertyError error, RpcRequest.Callback callback);

  /**
   * Set property on an specific device.
   */
  void setDeviceProperty(
      int deviceHandle, Property property, RpcRequest.Callback callback);

  void setDeviceProperty(
      int deviceHandle, Property property, PropertyError error, RpcRequest.Callback callback);

  /**
   * Receives connection lifecycle changes and events pushed by the service.
   */
  interface Listener extends EventListener {
    /**
     * Called when the client is connected to the service.
     */
    void onConnected(int handle);

    /**
     * Called when the connection to the service fails.
     *
     * @param error The JRPC error details
     */
    void onConnectionFailure(RpcError error);

    /**
     * Called after the client has disconnected from the service.
     */
    void onDisconnected();

    /**
     * Called when an error is returned asynchronously by the service.
     *
     * @param error The JRPC error details
     */
    void onError(RpcError error);

    /**
     * May throw JSONException when the notification content cannot be read as expected.
     */
    void onNotification(Notification notification) throws JSONException;
  }
}
