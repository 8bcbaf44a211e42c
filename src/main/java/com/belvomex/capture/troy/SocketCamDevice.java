/*
 * Pairs a device handle with its Device description and forwards property get and set calls to a
 * CaptureEngine, passing that handle with each call.
 */
package com.belvomex.capture.troy;

import com.belvomex.capture.Property;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.types.Device;

public class SocketCamDevice {
  public static final String TAG = "SocketCamDevice";
  private int mHandle;
  private CaptureEngine captureEngine;

  private final Device mDevice;

  public SocketCamDevice(int handle, Device device,
                         CaptureEngine captureEngine) {
    mHandle = handle;
    mDevice = device;
    this.captureEngine = captureEngine;
  }

  /**
   * Throws java.lang.Error rather than an Exception when no Device was given, so a catch of
   * Exception will not stop it.
   */
  public String getDeviceName() {
    if (mDevice == null) {
      throw new Error("Device does not exist in SocketCamDevice");
    } else {
      return mDevice.getName();
    }
  }

  public int getDeviceType() {
    if (mDevice == null) {
      throw new Error("Device does not exist in SocketCamDevice");
    } else {
      return mDevice.type;
    }
  }


  public int getHandle() {
    return mHandle;
  }


  public void getProperty(Property property) {
    captureEngine.getProperty(property, mHandle);
  }

  public void setProperty(Property property) {
    captureEngine.setProperty(property, mHandle);
  }
}
