/*
 * Implements the property get/set, battery, view-finder and data-source-status logic that the C820
 * and C860 engines share, leaving the symbology type T and its mapping to and from data source ids
 * to subclasses. Requests arrive through getProperty and setProperty, which switch on the property
 * id and answer through mEngineListener in each case, either with a response or with a
 * not-supported error built by getPropertyFailed or setPropertyFailed. Data-source status reads
 * and writes first pass the id through the subclass's toBarcodeFormat, so only ids the subclass
 * can map reach the listener's stored states. Scan results go the other way: onDataScanned
 * converts the decoder symbology with fromBarcodeFormat before handing data to the listener.
 */
package com.belvomex.capture.socketcam.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.belvomex.capture.Property;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.view.SocketCamPermissionActivity;
import com.belvomex.capture.troy.PropertyError;
import com.belvomex.capture.types.DataSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.logging.Logger;

/**
 * Common engine logic shared by SocketCam C820 and C860.
 */
public abstract class CaptureEngineBase<T> implements CaptureEngine<T> {


  /**
   * Keyed by the CaptureEngine interface name, so output from every engine subclass goes to one
   * logger.
   */
  private static final Logger LOG = Logger.getLogger(CaptureEngine.class.getName());

  protected CaptureEngineListener mEngineListener;

  /**
   * Held weakly and read through get() at each use in getBatteryLevel and triggerViewFinder.
   */
  WeakReference<Context> mContextWeakRef;

  /**
   * When non-null, trigger requests go to this listener instead of launching the view finder.
   */
  private CaptureExtension.CustomViewListener mCustomViewListener;

  /**
   * Fallbacks returned by getIntExtra when the battery intent lacks the level or scale extra.
   */
  private static int DEFAULT_BATTERY_LEVEL = -1;
  private static int DEFAULT_BATTERY_SCALE = -1;
  private static long MAX_BATTERY_LEVEL = 100;
  /**
   * Bit offsets used by getBatteryLevel: the percentage is shifted into bits 8 to 15 and the
   * maximum of 100 starts at bit 16.
   */
  private static int SHIFT_REAL_BATTERY_LEVEL = 8;
  private static int SHIFT_MAX_BATTERY_LEVEL = 16;

  public CaptureEngineBase(WeakReference<Context> contextWeakReference,
      CaptureEngineListener engineListener, CaptureExtension.CustomViewListener customViewListener) {
    mContextWeakRef = contextWeakReference;
    mEngineListener = engineListener;
    mCustomViewListener = customViewListener;
  }

  public abstract CaptureEngineType getEngineType();

  @Override
  public void close() { }

  @Override
  public void open() { }

  /**
   * A custom view listener takes every trigger, whatever its byte value, and the request is
   * acknowledged. Otherwise byte 1 opens the view finder with continuous decode off, byte 5 opens
   * it with continuous decode on, byte 2 is acknowledged without opening anything, and any other
   * byte gets the not-supported error.
   */
  private void handleSetTriggerProperty(Property property, int deviceHandle) {
    if (mCustomViewListener != null) {
      // trigger, use custom listener
      mCustomViewListener.onViewReady(deviceHandle);
      mEngineListener.onSetPropertyResponse(deviceHandle, property);
      return;
    }
    if (property.getByte() == 1) {
      triggerViewFinder(deviceHandle, false);
      mEngineListener.onSetPropertyResponse(deviceHandle, property);
    } else if (property.getByte() == 5) {
      triggerViewFinder(deviceHandle, true);
      mEngineListener.onSetPropertyResponse(deviceHandle, property);
    } else if (property.getByte() == 2) {
      mEngineListener.onSetPropertyResponse(deviceHandle, property);
    } else {
      LOG.fine("SocketCam: unknown trigger type");
      setPropertyFailed(property, deviceHandle);
    }

  }
  /**
   * Both failure helpers send the same error code and message; they differ only in which listener
   * callback receives it.
   */
  private void getPropertyFailed(Property property, int deviceHandle) {
    // property not supported
    PropertyError propertyError =
        new PropertyError.Builder().setErrorCode(-15)
            .setErrorMessage("Property not supported")
            .build();
    mEngineListener.onGetPropertyFailedResponse(deviceHandle, property, propertyError);
  }
  private void setPropertyFailed(Property property, int deviceHandle) {
    // property not supported
    PropertyError propertyError =
        new PropertyError.Builder().setErrorCode(-15)
            .setErrorMessage("Property not supported")
            .build();
    mEngineListener.onSetPropertyFailedResponse(deviceHandle, property, propertyError);
  }

  /*
     * currently supports: battery level, friendly name, data source status
     */
  @Override
  public void getProperty(Property property, int deviceHandle) {
    LOG.fine("SocketCam: getProperty");
    switch (property.id) {
      case 327936:
        // friendly name
        mEngineListener.onGetPropertyResponse(deviceHandle,
            Property.create(327936,
                getDeviceFriendlyName()));
        break;
      case 65803:
        // battery level
        int batteryLevel = (int) getBatteryLevel();
        mEngineListener.onGetPropertyResponse(deviceHandle,
            Property.create(65803,
                Integer.valueOf(batteryLevel)));
        break;
      case 7798788:
        // data source status
        DataSource dataSourceGet = property.getDataSource();
        int dataSourceIdGet = dataSourceGet.getId();
        int status = getDataSourceStatus(dataSourceIdGet, deviceHandle);
        mEngineListener.onGetPropertyResponse(deviceHandle,
            Property.create(7798788,
                DataSource.create(dataSourceIdGet, status)));
        break;
      default:
        // property not supported
        LOG.fine("SocketCam: unknown property");
        getPropertyFailed(property, deviceHandle);
        break;
    }
  }

  @Override
  public void setProperty(Property property, int deviceHandle) {
    LOG.fine("SocketCam: setProperty");
    switch (property.id) {
      // Acknowledged by echoing the same property back, without changing any state.
      case 590105:
        // accepted without any change
        mEngineListener.onSetPropertyResponse(deviceHandle, property);
        break;
      case 1179653:
        // trigger
        handleSetTriggerProperty(property, deviceHandle);
        break;
      case 7798788:
        // set the status of a single data source
        DataSource dataSourceSet = property.getDataSource();
        int dataSourceIdSet = dataSourceSet.id;
        // An id the subclass cannot map makes setDataSourceStatus return false, so the request
        // fails without reaching the listener.
        if (setDataSourceStatus(dataSourceIdSet, dataSourceSet.getStatus(), deviceHandle)) {
          mEngineListener.onSetPropertyResponse(deviceHandle, property);
        } else {
          setPropertyFailed(property, deviceHandle);
        }
        break;
      default:
        // property not supported
        LOG.fine("SocketCam: unknown property");
        setPropertyFailed(property, deviceHandle);
        break;
    }
  }

  /**
   * Gets the battery level.
   *
   * @return the maximum level (100) shifted by 16 bits, combined with the current
   *         percentage shifted by 8 bits
   */
  @Override
  public long getBatteryLevel() {
    Context context = mContextWeakRef.get();
    Intent intent;
    // Registering a null receiver for the sticky battery broadcast returns the latest battery
    // intent without keeping a registration.
    IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
    // On SDK 33 and later the registerReceiver overload that takes an export flag is used.
    if (Build.VERSION.SDK_INT >= 33) {
      intent = context.registerReceiver(null, ifilter, Context.RECEIVER_EXPORTED);
    } else {
      intent = context.registerReceiver(null, ifilter);
    }
    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, DEFAULT_BATTERY_LEVEL);
    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, DEFAULT_BATTERY_SCALE);
    // Example: level 50 and scale 100 give 50.0, packed as 50 << 8 = 12800 OR 100 << 16 = 6553600,
    // returning 6566400.
    double batteryPercentage = (level * 100.0) / (float) scale;
    int iBatteryPercentage = (int) batteryPercentage;
    return (iBatteryPercentage << SHIFT_REAL_BATTERY_LEVEL) | (MAX_BATTERY_LEVEL <<
        SHIFT_MAX_BATTERY_LEVEL);
  }

  /**
   * A trigger requested from the API.
   *
   * @param activateConfirmationReader passed to the view finder as the continuous decode mode
   */
  @Override
  public void triggerViewFinder(int deviceHandle, boolean activateConfirmationReader) {
    LOG.fine("SocketCam: triggerViewFinder");
    Context context = mContextWeakRef.get();
    Intent intent = new Intent(context, SocketCamPermissionActivity.class);
    // Each subclass puts its own engine type here through the abstract getEngineType; the device
    // handle and continuous-decode flag travel as further extras.
    intent.putExtra("TARGET_ACTIVITY", getEngineType().toString());
    intent.putExtra("EXTRA_DEVICE_HANDLE", deviceHandle);
    intent.putExtra("EXTRA_DECODE_CONTINUOUS_MODE",
        activateConfirmationReader);
    // start the activity
    if (!(context instanceof Activity)) {
      // we need to use FLAG_ACTIVITY_NEW_TASK if starting from something which isn't
      // an activity context i.e., a service
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
    context.startActivity(intent);
  }

  /**
   * Gets the status of a specific data source.
   */
  @Override
  public int getDataSourceStatus(int dataSourceId, int deviceHandle) {
    // Ids the subclass cannot map to a symbology report status 2 without consulting the listener;
    // mapped ids with no stored state report 1, the same value the subclasses'
    // getSupportedBarcodeFormats treats as enabled.
    if (toBarcodeFormat(dataSourceId) == null) {
      return 2;
    }
    // States are keyed by the data source id as a decimal string, so the int id goes through
    // String.valueOf for each lookup.
    HashMap<String, Integer> dataSourceStates = mEngineListener.getDataSourceStates(deviceHandle);
    if (dataSourceStates.containsKey(String.valueOf(dataSourceId))) {
      // send actual status
      return dataSourceStates.get(String.valueOf(dataSourceId));
    } else {
      // send enabled as status
      return 1;
    }
  }

  /**
   * Sets the data source state for this data source
   */
  @Override
  public boolean setDataSourceStatus(int dataSourceId, int state, int deviceHandle) {
    // Rejected here when the subclass cannot map the id, so the listener only receives writes for
    // ids that getDataSourceStatus would also look up.
    if (toBarcodeFormat(dataSourceId) == null) {
      return false;
    }
    return mEngineListener.setDataSourceStatus(dataSourceId, state, deviceHandle);
  }

  @Override
  public void onDataScanned(int deviceHandle, byte[] data, T symbology) {
    LOG.fine("CaptureEngine: onDataScanned");
    // In both subclasses, a symbology that is not matched arrives at the listener as the
    // kSktCaptureNotSpecified data source id.
    int dataSourceId = fromBarcodeFormat(symbology);
    mEngineListener.sendData(deviceHandle, data, dataSourceId);
  }

  @Override
  public void onDataScanCanceled(int deviceHandle) {
    LOG.fine("CaptureEngine: onDataScanCanceled");
    // Cancellation is passed on with only the device handle; no data source is involved.
    mEngineListener.sendDataCanceled(deviceHandle);
  }

}
